/*
 * Assigns a TasksListController's presenter field from a provider. It also offers a static helper
 * so subclass injectors can set the same field without an injector instance.
 */
package pl.eltanix.medilog.client.screens.tasksList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TasksListController_MembersInjector implements MembersInjector<TasksListController> {
  private final Provider<TasksListPresenter> mPresenterProvider;

  public TasksListController_MembersInjector(Provider<TasksListPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TasksListController> create(Provider<TasksListPresenter> mPresenterProvider) {  
      return new TasksListController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TasksListController instance) {  
    // Null controllers are rejected here; the static helper does not check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  public static void injectMPresenter(TasksListController instance, Provider<TasksListPresenter> mPresenterProvider) {  
    // A new value is read from the provider on each call.
    instance.mPresenter = mPresenterProvider.get();
  }
}
