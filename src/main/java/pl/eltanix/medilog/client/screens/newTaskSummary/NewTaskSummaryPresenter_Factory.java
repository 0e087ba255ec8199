/*
 * Builds summary presenters from four dependency providers. Each get constructs a new presenter
 * and reads the view, data source, server helper and API from their providers at that moment.
 * Nothing is cached here, so two calls yield two presenters.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.eltanix.medilog.client.api.ApiInterface;
import pl.eltanix.medilog.client.database.IDataSource;
import pl.eltanix.medilog.client.utils.ServerUtils;

public final class NewTaskSummaryPresenter_Factory implements Factory<NewTaskSummaryPresenter> {
  private final Provider<NewTaskSummaryContract.View> mNewTaskSummaryViewProvider;
  private final Provider<IDataSource> mDataSourceProvider;
  private final Provider<ServerUtils> mServerUtilsProvider;
  private final Provider<ApiInterface> apiProvider;

  public NewTaskSummaryPresenter_Factory(
      Provider<NewTaskSummaryContract.View> mNewTaskSummaryViewProvider,
      Provider<IDataSource> mDataSourceProvider,
      Provider<ServerUtils> mServerUtilsProvider,
      Provider<ApiInterface> apiProvider) {
    // These null checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on the first get.
    assert mNewTaskSummaryViewProvider != null;
    this.mNewTaskSummaryViewProvider = mNewTaskSummaryViewProvider;
    assert mDataSourceProvider != null;
    this.mDataSourceProvider = mDataSourceProvider;
    assert mServerUtilsProvider != null;
    this.mServerUtilsProvider = mServerUtilsProvider;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public NewTaskSummaryPresenter get() {
    // Argument order must match the presenter's injected constructor: view, data source, server
    // helper, API.
    return new NewTaskSummaryPresenter(
        mNewTaskSummaryViewProvider.get(),
        mDataSourceProvider.get(),
        mServerUtilsProvider.get(),
        apiProvider.get());
  }

  /**
   * Equivalent to the constructor, but returns the Factory interface type.
   */
  public static Factory<NewTaskSummaryPresenter> create(
      Provider<NewTaskSummaryContract.View> mNewTaskSummaryViewProvider,
      Provider<IDataSource> mDataSourceProvider,
      Provider<ServerUtils> mServerUtilsProvider,
      Provider<ApiInterface> apiProvider) {
    return new NewTaskSummaryPresenter_Factory(
        mNewTaskSummaryViewProvider, mDataSourceProvider, mServerUtilsProvider, apiProvider);
  }
}
