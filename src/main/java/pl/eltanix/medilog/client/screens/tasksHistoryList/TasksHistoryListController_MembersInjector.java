/*
 * Fills both presenter fields of a TasksHistoryListController, each from a provider given at
 * construction. The inherited TasksListPresenter field is set through the parent injector's static
 * helper, and the subclass's own TasksHistoryListPresenter field is set directly.
 */
package pl.eltanix.medilog.client.screens.tasksHistoryList;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.screens.tasksList.TasksListController_MembersInjector;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenter;

public final class TasksHistoryListController_MembersInjector implements MembersInjector<TasksHistoryListController> {
  private final Provider<TasksListPresenter> mPresenterProvider;

  private final Provider<TasksHistoryListPresenter> mHistoryPresenterProvider;

  public TasksHistoryListController_MembersInjector(Provider<TasksListPresenter> mPresenterProvider, Provider<TasksHistoryListPresenter> mHistoryPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert mHistoryPresenterProvider != null;
    this.mHistoryPresenterProvider = mHistoryPresenterProvider;
  }

  public static MembersInjector<TasksHistoryListController> create(Provider<TasksListPresenter> mPresenterProvider, Provider<TasksHistoryListPresenter> mHistoryPresenterProvider) {  
      return new TasksHistoryListController_MembersInjector(mPresenterProvider, mHistoryPresenterProvider);
  }

  @Override
  public void injectMembers(TasksHistoryListController instance) {  
    // A null controller fails at once with a NullPointerException, before either provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent field is set first, then the subclass field; each injectMembers call takes new
    // values from both providers.
    TasksListController_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.mPresenter = mHistoryPresenterProvider.get();
  }
}
