/*
 * Sets a TaskDetailsController's presenter field from a provider, asking the provider again on
 * each injection. A null controller throws NullPointerException. A null provider is caught in the
 * constructor only when assertions are enabled.
 */
package pl.eltanix.medilog.client.screens.taskDetails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskDetailsController_MembersInjector implements MembersInjector<TaskDetailsController> {
  private final Provider<TaskDetailsPresenter> mPresenterProvider;

  public TaskDetailsController_MembersInjector(Provider<TaskDetailsPresenter> mPresenterProvider) {  
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TaskDetailsController> create(Provider<TaskDetailsPresenter> mPresenterProvider) {  
      return new TaskDetailsController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TaskDetailsController instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
