/*
 * Shows one task's details as a stack of section views, with the task id stored in the
 * controller's Bundle. onCreate inflates the layout, binds the sections, and injects the presenter
 * through a subcomponent built around this controller. It then wires the address section to report
 * tab changes to the presenter and gives the presenter the task id. The presenter subscribes on
 * attach, unsubscribes on detach, and pushes data back through the View methods, each of which
 * forwards to one section. setRegularDetails and setHistoryDetails each show one of the progress
 * and history sections and hide the other.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

import pl.eltanix.medilog.client.controllers.base.BaseController;
import pl.eltanix.medilog.client.models.StateType;
import pl.eltanix.medilog.client.models.Task;
import pl.eltanix.medilog.client.models.Vehicle;
import pl.eltanix.medilog.client.utils.BundleBuilder;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskAddressSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskHistorySection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskNoteSection;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskProgress;
import pl.eltanix.medilog.client.views.taskDetailsSections.TaskTypeSection;

import uk.co.medicallogistics.client.R;

public class TaskDetailsController extends BaseController implements TaskDetailsContract.View {

    @Inject
    TaskDetailsPresenter mPresenter;

    /**
     * Bound in onCreate; binding throws there if any of these ids is missing from the layout.
     */
    @BindView(R.id.task_type_section) TaskTypeSection taskTypeSection;
    @BindView(R.id.note_section) TaskNoteSection noteSection;
    @BindView(R.id.task_address_section) TaskAddressSection taskAddressSection;
    @BindView(R.id.task_details_progress) TaskProgress taskProgress;
    @BindView(R.id.task_details_history) TaskHistorySection taskHistorySection;

    /**
     * Read back from the arguments Bundle, so both constructors end with the same id.
     */
    private long taskId;

    public TaskDetailsController(Bundle args) {
        super(args);
        taskId = args.getLong("TaskDetailsController.taskId");
    }

    /**
     * Stores the id under the key the Bundle constructor reads, then delegates to that
     * constructor.
     */
    public TaskDetailsController(long taskId) {
        this(new BundleBuilder(new Bundle())
                .putLong("TaskDetailsController.taskId", taskId)
                .build());
    }

    @NonNull
    @Override
    protected View onCreate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
        View view = inflater.inflate(R.layout.controller_task_details, container, false);
        // Binding must come before the wiring below, because the address section field is null
        // until bound.
        ButterKnife.bind(this, view);

        getApplicationComponent()
                .createTaskDetailsComponent()
                .requestModule(new TaskDetailsPresenterModule(this))
                .build()
                .inject(this);
        // The presenter receives address tab changes and redraws the task content with the chosen
        // address's note.
        taskAddressSection.setOnAddresTabChangeListener(mPresenter);
        taskAddressSection.setHost(this);

        // Only loads the task. Listeners are added later in onAttach, so subscribe relies on this
        // having run.
        mPresenter.setTaskById(taskId);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //The history action is not available on the details screen
        menu.findItem(R.id.action_history).setVisible(false);
    }

    @Override
    protected void onAttach(@NonNull final View view) {
        super.onAttach(view);
        setHasOptionsMenu(true);
        // Paired with unsubscribe in onDetach, so change listeners exist only while the view is
        // attached.
        mPresenter.subscribe();
    }

    @Override
    public void setupTaskAddressSection(Task task) {
        taskAddressSection.setTask(task);
    }

    @Override
    protected void onDetach(@NonNull View view) {
        mPresenter.unsubscribe();
        super.onDetach(view);
    }

    @Override
    public void setPackageType(boolean isUrgent) {
        taskTypeSection.setPackageType(isUrgent);
    }

    @Override
    public void setPackageNumber(String packageNumber) {
        taskTypeSection.setPackageNumber(packageNumber);
    }

    @Override
    public void setNoteContent(String noteContent) {
        noteSection.setNoteContent(noteContent);
    }

    @Override
    public void popControllerToRoot() {
        popMainActivityControllerToRoot();
    }

    @Override
    public void setVehicleIcon(Vehicle vehicle) {
        taskTypeSection.setVehicleIcon(vehicle);
    }

    @Override
    public void setDryIceIcon(boolean hasDryIceOption) {
        noteSection.setDryIce(hasDryIceOption);
    }

    @Override
    public void setTaskProgress(StateType currentState) {
        taskProgress.setProgress(currentState);
    }

    @Override
    public void setupHistory(Task task) {
        taskHistorySection.setupHistory(task);
    }

    /**
     * Used for tasks not yet completed; setHistoryDetails is the reverse pairing.
     */
    @Override
    public void setRegularDetails() {
        taskProgress.setVisibility(View.VISIBLE);
        taskHistorySection.setVisibility(View.GONE);
    }

    @Override
    public void setHistoryDetails() {
        taskProgress.setVisibility(View.GONE);
        taskHistorySection.setVisibility(View.VISIBLE);
    }
}
