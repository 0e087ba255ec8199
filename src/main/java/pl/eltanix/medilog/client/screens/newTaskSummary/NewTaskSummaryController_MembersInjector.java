/*
 * Fills a summary controller's presenter field from the provider. Each injection call takes a new
 * value from that provider.
 */
package pl.eltanix.medilog.client.screens.newTaskSummary;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTaskSummaryController_MembersInjector implements MembersInjector<NewTaskSummaryController> {
  private final Provider<NewTaskSummaryPresenter> mPresenterProvider;

  public NewTaskSummaryController_MembersInjector(Provider<NewTaskSummaryPresenter> mPresenterProvider) {
    // Checked only when Java assertions are enabled.
    assert mPresenterProvider != null;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewTaskSummaryController> create(Provider<NewTaskSummaryPresenter> mPresenterProvider) {
      return new NewTaskSummaryController_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewTaskSummaryController instance) {
    // A null controller fails here with an explicit NullPointerException rather than on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }
}
