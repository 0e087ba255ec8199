/*
 * Conductor controller for the task list screen. It inflates the layout, binds views, injects its
 * presenter, and forwards attach and detach to the presenter's subscribe and unsubscribe. The
 * presenter calls back through the contract methods to install the adapter, show the empty notice
 * and push task screens.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bluelinelabs.conductor.Controller;

import javax.inject.Inject;

import pl.eltanix.medilog.client.adapters.RealmAdapter;
import pl.eltanix.medilog.client.controllers.HomeControllerInterface;
import pl.eltanix.medilog.client.controllers.base.BaseController;

import uk.co.medicallogistics.client.R;

public class TasksListController extends BaseController implements TasksListContract.View {

	@BindView(R.id.rvTodayTasks) RecyclerView mRecyclerView;
	@BindView(R.id.btnAddNewTask) protected Button mAddNewTask;
	@BindView(R.id.tvEmptyList) TextView mEmptyList;
	@Inject protected TasksListPresenter mPresenter;
	/**
	 * Passed to the presenter on each attach; it stays null when the controller is built with
	 * either of the other constructors.
	 */
	HomeControllerInterface homeControllerInterface;

	public TasksListController() {
		super();
	}

	public TasksListController(Bundle args) {
		super(args);
	}

	public TasksListController(HomeControllerInterface homeControllerInterface) {
		this.homeControllerInterface = homeControllerInterface;
	}

	@Override
	protected View onCreate(LayoutInflater inflater, @NonNull ViewGroup container) {
		View view = inflater.inflate(R.layout.controller_tasks_list, container, false);

		// Binding happens once per created view, so the bound fields exist before onAttach and the
		// contract methods use them.
		ButterKnife.bind(this, view);

		getApplicationComponent()
				.createTasksListComponent()
				.requestModule(new TasksListPresenterModule(this))
				.build()
				.inject(this);
		return view;
	}

	@Override
	protected void onAttach(@NonNull View view) {
		super.onAttach(view);
		// subscribe runs first and installs the adapter; the home interface is used only when the
		// add button is clicked.
		getPresenter().subscribe();
		getPresenter().setHomeControllerInterface(homeControllerInterface);
		mAddNewTask.setOnClickListener(v -> mPresenter.onAddNewTaskOnClick());
	}

	@Override
	protected void onDetach(@NonNull View view) {
		// Listeners are removed before the parent detach runs, so result changes stop reaching
		// this view once it is detached.
		getPresenter().unsubscribe();
		super.onDetach(view);
	}

	@NonNull
	protected TasksListPresenter getPresenter() {
		return mPresenter;
	}

	@Override
	public void setupRecyclerView(RealmAdapter realmAdapter) {
		mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mRecyclerView.setAdapter(realmAdapter);
	}

	@Override
	public void setEmptyListVisibility(boolean visible) {
		// INVISIBLE rather than GONE keeps the empty notice's space in the layout while hidden.
		mEmptyList.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
	}

	@Override
	public void pushController(Controller controller) {
		pushMainActivityController(controller);
	}
}
