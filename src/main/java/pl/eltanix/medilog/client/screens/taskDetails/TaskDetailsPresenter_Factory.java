/*
 * Builds a TaskDetailsPresenter by asking one provider for a view and another for a data source
 * each time get is called, so every call yields a new presenter holding whatever instances those
 * providers hand out.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.eltanix.medilog.client.database.IDataSource;

public final class TaskDetailsPresenter_Factory implements Factory<TaskDetailsPresenter> {
  private final Provider<TaskDetailsContract.View> mTaskDetailsViewProvider;

  private final Provider<IDataSource> mDataSourceProvider;

  public TaskDetailsPresenter_Factory(
      Provider<TaskDetailsContract.View> mTaskDetailsViewProvider,
      Provider<IDataSource> mDataSourceProvider) {
    assert mTaskDetailsViewProvider != null;
    this.mTaskDetailsViewProvider = mTaskDetailsViewProvider;
    assert mDataSourceProvider != null;
    this.mDataSourceProvider = mDataSourceProvider;
  }

  @Override
  public TaskDetailsPresenter get() {
    // The providers are queried here rather than in the constructor, so the view and data source
    // are resolved separately for each presenter built.
    return new TaskDetailsPresenter(mTaskDetailsViewProvider.get(), mDataSourceProvider.get());
  }

  public static Factory<TaskDetailsPresenter> create(
      Provider<TaskDetailsContract.View> mTaskDetailsViewProvider,
      Provider<IDataSource> mDataSourceProvider) {
    return new TaskDetailsPresenter_Factory(mTaskDetailsViewProvider, mDataSourceProvider);
  }
}
