/*
 * Builds a new TasksListPresenter on each get from the current values of a view provider and a
 * data source provider, with no member injection afterwards.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.eltanix.medilog.client.database.IDataSource;

public final class TasksListPresenter_Factory implements Factory<TasksListPresenter> {
  private final Provider<TasksListContract.View> mTasksListViewProvider;

  private final Provider<IDataSource> iDataSourceProvider;

  public TasksListPresenter_Factory(
      Provider<TasksListContract.View> mTasksListViewProvider, 
      Provider<IDataSource> iDataSourceProvider) {  
    assert mTasksListViewProvider != null;
    this.mTasksListViewProvider = mTasksListViewProvider;
    assert iDataSourceProvider != null;
    this.iDataSourceProvider = iDataSourceProvider;
  }

  @Override
  public TasksListPresenter get() {  
    // Both providers are read in argument order, view first, each time a presenter is built.
    return new TasksListPresenter(mTasksListViewProvider.get(), iDataSourceProvider.get());
  }

  public static Factory<TasksListPresenter> create(
      Provider<TasksListContract.View> mTasksListViewProvider, 
      Provider<IDataSource> iDataSourceProvider) {  
    return new TasksListPresenter_Factory(mTasksListViewProvider, iDataSourceProvider);
  }
}
