/*
 * Shows the history task list by reusing the parent list screen. After the parent has inflated and
 * bound the view, it injects its own presenter through the history subcomponent, and it hides the
 * add-new-task button on each attach.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import pl.eltanix.medilog.client.screens.tasksList.TasksListController;

public class TasksHistoryListController extends TasksListController implements TasksHistoryListContract.View {

	@Inject TasksHistoryListPresenter mPresenter;

	@Override
	protected View onCreate(LayoutInflater inflater, ViewGroup container) {
		View view = super.onCreate(inflater, container);
		// This runs after super.onCreate, so this injection assigns the history presenter that
		// getPresenter returns.
		getApplicationComponent()
				.createTasksHistoryListComponent()
				.requestModule(new TasksHistoryListPresenterModule(this))
				.build()
				.inject(this);
		return view;
	}

	@Override
	protected void onAttach(View view) {
		super.onAttach(view);
		mAddNewTask.setVisibility(View.GONE);
	}

	@NonNull
	@Override
	protected TasksHistoryListPresenter getPresenter() {
		return mPresenter;
	}
}
