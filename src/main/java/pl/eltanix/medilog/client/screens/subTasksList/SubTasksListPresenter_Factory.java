/*
 * Builds a SubTasksListPresenter on every get. It pulls the view and data source from their
 * providers, calls the constructor, then runs the members injector over the new object before
 * returning it. Construction therefore comes before field injection, so the constructor works only
 * with its two arguments. No instance is cached, so each call yields a new presenter.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import pl.eltanix.medilog.client.database.IDataSource;

public final class SubTasksListPresenter_Factory implements Factory<SubTasksListPresenter> {
  private final MembersInjector<SubTasksListPresenter> subTasksListPresenterMembersInjector;
  private final Provider<SubTasksListContract.View> mSubtasksListViewProvider;
  private final Provider<IDataSource> iDataSourceProvider;

  public SubTasksListPresenter_Factory(MembersInjector<SubTasksListPresenter> subTasksListPresenterMembersInjector, Provider<SubTasksListContract.View> mSubtasksListViewProvider, Provider<IDataSource> iDataSourceProvider) {  
    assert subTasksListPresenterMembersInjector != null;
    this.subTasksListPresenterMembersInjector = subTasksListPresenterMembersInjector;
    assert mSubtasksListViewProvider != null;
    this.mSubtasksListViewProvider = mSubtasksListViewProvider;
    assert iDataSourceProvider != null;
    this.iDataSourceProvider = iDataSourceProvider;
  }

  @Override
  public SubTasksListPresenter get() {  
    // MembersInjectors.injectMembers returns the instance it was given, so the value returned is
    // the presenter just constructed.
    return MembersInjectors.injectMembers(subTasksListPresenterMembersInjector, new SubTasksListPresenter(mSubtasksListViewProvider.get(), iDataSourceProvider.get()));
  }

  public static Factory<SubTasksListPresenter> create(MembersInjector<SubTasksListPresenter> subTasksListPresenterMembersInjector, Provider<SubTasksListContract.View> mSubtasksListViewProvider, Provider<IDataSource> iDataSourceProvider) {  
    return new SubTasksListPresenter_Factory(subTasksListPresenterMembersInjector, mSubtasksListViewProvider, iDataSourceProvider);
  }
}
