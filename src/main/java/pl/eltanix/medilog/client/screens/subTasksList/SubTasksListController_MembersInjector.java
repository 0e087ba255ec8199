/*
 * Fills the injected fields of a SubTasksListController. It first sets the inherited presenter
 * field through the task list injector, then the subtask presenter field from its own provider.
 * Both providers are held from construction and queried on each injection.
 */
package pl.eltanix.medilog.client.screens.subTasksList;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.eltanix.medilog.client.screens.tasksList.TasksListController_MembersInjector;
import pl.eltanix.medilog.client.screens.tasksList.TasksListPresenter;

public final class SubTasksListController_MembersInjector implements MembersInjector<SubTasksListController> {
  private final Provider<TasksListPresenter> mPresenterProvider;
  private final Provider<SubTasksListPresenter> subTasksListPresenterProvider;

  public SubTasksListController_MembersInjector(Provider<TasksListPresenter> mPresenterProvider, Provider<SubTasksListPresenter> subTasksListPresenterProvider) {  
    // These checks run only when Java assertions are enabled; otherwise a null provider fails
    // later, on the first injection.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
    assert subTasksListPresenterProvider != null;
    this.subTasksListPresenterProvider = subTasksListPresenterProvider;
  }

  public static MembersInjector<SubTasksListController> create(Provider<TasksListPresenter> mPresenterProvider, Provider<SubTasksListPresenter> subTasksListPresenterProvider) {  
      return new SubTasksListController_MembersInjector(mPresenterProvider, subTasksListPresenterProvider);
  }

  @Override
  public void injectMembers(SubTasksListController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegates the field declared on TasksListController to that class's injector, passing the
    // provider rather than a value.
    TasksListController_MembersInjector.injectMPresenter(instance, mPresenterProvider);
    instance.subTasksListPresenter = subTasksListPresenterProvider.get();
  }
}
