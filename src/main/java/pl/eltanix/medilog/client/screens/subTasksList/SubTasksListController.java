/*
 * Shows the subtasks of one parent task by reusing the task list screen. The parent id is stored
 * in the controller's Bundle. onCreate inflates through the parent class, injects the
 * SubTasksListPresenter through its own subcomponent, then hands the presenter the parent id. The
 * add button and the history menu item are hidden on this screen.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.eltanix.medilog.client.screens.tasksList.TasksListController;
import pl.eltanix.medilog.client.utils.BundleBuilder;

import uk.co.medicallogistics.client.R;

public class SubTasksListController extends TasksListController implements SubTasksListContract.View {

    private long parentTaskId;

    @Inject
    SubTasksListPresenter subTasksListPresenter;

    /**
     * Stores the id under the same key the Bundle constructor reads, so both constructors end with
     * the same parentTaskId.
     */
    public SubTasksListController(long parentTaskId) {
        this(new BundleBuilder(new Bundle())
                .putLong("TasksListController.parentTaskId", parentTaskId)
                .build());
    }

    public SubTasksListController(Bundle args) {
        super(args);
        parentTaskId = args.getLong("TasksListController.parentTaskId");
    }

    @NonNull
    @Override
    protected View onCreate(@NonNull final LayoutInflater inflater, @NonNull final ViewGroup container) {
        View view = super.onCreate(inflater, container);
        getApplicationComponent()
                .createSubtasksListComponent()
                .requestModule(new SubTasksListPresenterModule(this))
                .build()
                .inject(this);
        // Must follow injection, since getPresenter returns the injected field, which stays null
        // until inject runs.
        getPresenter().setParentTaskId(parentTaskId);
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        //The history action is not available for subTasks
        menu.findItem(R.id.action_history).setVisible(false);
    }

    @Override
    protected void onAttach(@NonNull final View view) {
        super.onAttach(view);
        setHasOptionsMenu(true);
        mAddNewTask.setVisibility(View.GONE);
    }

    /**
     * Returns the injected subtask presenter, narrowing the base class return type.
     */
    @Override
    protected SubTasksListPresenter getPresenter() {
        return subTasksListPresenter;
    }

    @Override
    public void popControllerToRoot() {
        popMainActivityControllerToRoot();
    }
}
