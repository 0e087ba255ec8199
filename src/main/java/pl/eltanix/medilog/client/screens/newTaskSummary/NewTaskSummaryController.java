/*
 * Screen that shows a new job's details before it is booked. onCreate inflates the layout, binds
 * the four views and injects a presenter whose module wraps this controller as its view. onAttach
 * wires the section listeners and the Book Now button to that presenter and hands it the task,
 * which the presenter renders back through the view methods below. onDetach cancels the
 * presenter's pending request.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.util.ArrayList;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.eltanix.medilog.client.controllers.HomeController;
import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskAddressSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskNoteSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskTypeButtonSection;

import uk.co.medicallogistics.client.R;

public class NewTaskSummaryController extends BaseController implements NewTaskSummaryContract.View {

    @BindView(R.id.task_address_section) TaskAddressSection mTaskAddressSection;
    @BindView(R.id.task_note_section) TaskNoteSection mTaskNoteSection;
    @BindView(R.id.task_type_section) TaskTypeButtonSection mTaskTypeSection;

    @BindView(R.id.btnBookNow) Button mBookNow;

    @Inject NewTaskSummaryPresenter mPresenter;

    /**
     * Task being summarised. It stays null when the no-argument constructor is used, and the
     * presenter reads its vehicle on every attach, so it must be set for the screen to render.
     */
    private Task task;

    public NewTaskSummaryController() {
        super();
    }

    public NewTaskSummaryController(Task task) {
        super();
        this.task = task;
    }

    @Override
    protected View onCreate(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(R.layout.controller_new_task_summary, container, false);
        ButterKnife.bind(this, v);
        // Runs after binding, so the presenter, which receives this controller as its view, can
        // reach the bound sections. Each view creation makes a new subcomponent and a new
        // presenter.
        getApplicationComponent().createNewTaskSummaryComponent()
                .requestModule(new NewTaskSummaryPresenterModule(this))
                .build().inject(this);
        return v;
    }

    @Override
    protected void onAttach(@NonNull View view) {
        super.onAttach(view);
        mPresenter.subscribe();
        mTaskTypeSection.setOnDenyClikListener(mPresenter);
        mTaskAddressSection.setOnAddresTabChangeListener(mPresenter);
        mBookNow.setOnClickListener(v -> mPresenter.bookNowClicked());

        // Called on every attach, so each reattach sends the same task through the presenter's
        // view calls again.
        mPresenter.setTask(task);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        // Cancels the in-flight booking request before the view detaches, so its callbacks no
        // longer toggle the button or navigate.
        mPresenter.unsubscribe();
        super.onDetach(view);
    }

    @Override
    public void setVehicleIcon(Vehicle vehicle) {
        mTaskTypeSection.setVehicleIcon(vehicle);
    }

    @Override
    public void setDryIceIcon(boolean hasDryIceOption) {
        mTaskNoteSection.setDryIce(hasDryIceOption);
    }

    @Override
    public void setPackageType(boolean isUrgent) {
        mTaskTypeSection.setPackageType(isUrgent);
    }

    @Override
    public void setNoteContent(String noteContent) {
        mTaskNoteSection.setNoteContent(noteContent);
    }

    @Override
    public void setupTaskAddressSection(Task task) {
        mTaskAddressSection.setHost(this);
        mTaskAddressSection.setTask(task);
    }

    @Override
    public void onDenyClick(){
        // Asks for confirmation in a long snackbar. Only tapping its action leaves the flow;
        // letting it time out keeps the screen.
        Snackbar.make(getView(), R.string.cancelCreateNewJob, Snackbar.LENGTH_LONG)
                .setAction(R.string.yes, view -> goBackToHomePage())
                .show();
    }

    /**
     * The parent must be a HomeController, or the cast throws ClassCastException. The whole flow is
     * dropped at once: popping to the root first would rebuild the first step's views only to
     * destroy them, and their pending bindings would then run on destroyed controllers.
     */
    @Override
    public void goBackToHomePage() {
        ((HomeController) getParentController()).moveToPage(0);
        getRouter().setBackstack(new ArrayList<>(), null);
    }

    @Override
    public void showErrorMessage(String message) {
        showToast(message);
    }

    @Override
    public void showNoInternetMessage() {
        showToast(R.string.loginNoInternet);
    }

    @Override
    public void setBookingButtonEnabled(boolean enabled) {
        mBookNow.setEnabled(enabled);
    }
}
