/*
 * Hosts the options step of new-task creation. It inflates the layout, binds the vehicle picker,
 * the options picker and the Next button, then builds its Dagger subcomponent with itself as the
 * view, which injects the presenter. On each attach it hands the task to the presenter, subscribes
 * it, and routes Next clicks to it; on detach it unsubscribes. The other methods answer the
 * presenter's queries by delegating to the picker sections.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

import javax.inject.Inject;

import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.models.Option;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.screens.newTaskSummary.NewTaskSummaryController;
import pl.eltanix.medilog.client.views.newTaskSections.OptionsPickerSection;
import pl.eltanix.medilog.client.views.newTaskSections.VehiclePickerSection;

import uk.co.medicallogistics.client.R;

public class NewTaskOptionsController extends BaseController implements NewTaskOptionsContract.View {

    @BindView(R.id.vehiclePickerSection)
    VehiclePickerSection vehiclePickerSection;
    @BindView(R.id.optionsPickerSection)
    OptionsPickerSection optionsPickerSection;
    @BindView(R.id.nextBt)
    Button nextButton;
    @Inject
    NewTaskOptionsPresenter mPresenter;
    /**
     * Task passed in from the previous screen; it stays null when the no-argument constructor is
     * used, and it is handed to the presenter on every attach.
     */
    private Task task;

    public NewTaskOptionsController() {
    }

    public NewTaskOptionsController(Task task){
        this.task = task;
    }

    @Override
    protected android.view.View onCreate(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        android.view.View view = inflater.inflate(R.layout.controller_new_task_options, container, false);
        ButterKnife.bind(this, view);
        // RETAIN_DETACH keeps the inflated view when the controller detaches, so the bindings and
        // the injected presenter survive a return from the summary screen.
        setRetainViewMode(Controller.RetainViewMode.RETAIN_DETACH);
        getApplicationComponent()
                .createNewTaskOptionsComponent()
                .requestModule(new NewTaskOptionsPresetnerModule(this))
                .build()
                .inject(this);

        return view;
    }

    @Override
    protected void onAttach(@NonNull android.view.View view) {
        super.onAttach(view);

        // The task must be set before subscribe, because subscribe reads its type.
        mPresenter.setTask(task);

        mPresenter.subscribe();
        // The listener is set again on every attach; this replaces the previous one rather than
        // adding a second.
        nextButton.setOnClickListener(v -> mPresenter.onNextButtonClick());
    }

    @Override
    protected void onDetach(@NonNull android.view.View view) {
        mPresenter.unsubscribe();
        super.onDetach(view);
    }

    @Override
    public void goToSummaryScreen(Task task) {
        // Passes the same task object, already filled in by the presenter, on to the summary
        // screen.
        pushController(new NewTaskSummaryController(task));
    }

    @Override
    public Vehicle.VehicleType getSelectedVehicle() {
        return vehiclePickerSection.getSelectedVehicleType();
    }

    @Override
    public List<Option.OptionType> getSelectedOptions() {
        return optionsPickerSection.getSelectedOptions();
    }

    @Override
    public void showNoVehiclePickedToast() {
        showToast(R.string.taskOptionsNoVehiclePicked);
    }

    @Override
    public boolean isVehicleSelected() {
        return vehiclePickerSection.isOptionSelected();
    }

    @Override
    public void setWrEnabled(boolean enabled) {
        optionsPickerSection.setWrEnabled(enabled);
    }
}
