/*
 * Creates a TasksHistoryListPresenter from a view, a data source and a clock taken from providers,
 * then passes the new instance through a members injector before returning it. All four
 * collaborators are fixed at construction, and each get call builds a separate presenter.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.utils.Clock;

public final class TasksHistoryListPresenter_Factory implements Factory<TasksHistoryListPresenter> {
  private final MembersInjector<TasksHistoryListPresenter> tasksHistoryListPresenterMembersInjector;

  private final Provider<TasksHistoryListContract.View> mViewProvider;

  private final Provider<IDataSource> iDataSourceProvider;

  private final Provider<Clock> clockProvider;

  public TasksHistoryListPresenter_Factory(
      MembersInjector<TasksHistoryListPresenter> tasksHistoryListPresenterMembersInjector, 
      Provider<TasksHistoryListContract.View> mViewProvider, 
      Provider<IDataSource> iDataSourceProvider, 
      Provider<Clock> clockProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider shows
    // up later, when get dereferences it.
    assert tasksHistoryListPresenterMembersInjector != null;
    this.tasksHistoryListPresenterMembersInjector = tasksHistoryListPresenterMembersInjector;
    assert mViewProvider != null;
    this.mViewProvider = mViewProvider;
    assert iDataSourceProvider != null;
    this.iDataSourceProvider = iDataSourceProvider;
    assert clockProvider != null;
    this.clockProvider = clockProvider;
  }

  @Override
  public TasksHistoryListPresenter get() {  
    // Constructor injection happens first, then field and method injection through the members
    // injector; the same instance is returned.
    return MembersInjectors.injectMembers(
        tasksHistoryListPresenterMembersInjector, 
        new TasksHistoryListPresenter(mViewProvider.get(), iDataSourceProvider.get(), clockProvider.get()));
  }

  public static Factory<TasksHistoryListPresenter> create(
      MembersInjector<TasksHistoryListPresenter> tasksHistoryListPresenterMembersInjector, 
      Provider<TasksHistoryListContract.View> mViewProvider, 
      Provider<IDataSource> iDataSourceProvider, 
      Provider<Clock> clockProvider) {  
    return new TasksHistoryListPresenter_Factory(tasksHistoryListPresenterMembersInjector, mViewProvider, iDataSourceProvider, clockProvider);
  }
}
