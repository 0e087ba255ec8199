/*
 * Fills the controller's @Inject presenter field. A presenter provider is supplied at creation,
 * and injectMembers asks it for an instance and assigns that to mPresenter. A null controller is
 * rejected with NullPointerException rather than skipped.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewTaskOptionsController_MembersInjector implements MembersInjector<NewTaskOptionsController> {
    private final Provider<NewTaskOptionsPresenter> mPresenterProvider;

    public NewTaskOptionsController_MembersInjector(Provider<NewTaskOptionsPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NewTaskOptionsController> create(Provider<NewTaskOptionsPresenter> mPresenterProvider) {
        return new NewTaskOptionsController_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NewTaskOptionsController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call takes the value from the provider at that moment, so the presenter comes from
        // whatever the provider yields then.
        instance.mPresenter = this.mPresenterProvider.get();
    }
}
