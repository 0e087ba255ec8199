/*
 * Creates the presenter on demand: each get asks the view provider for the current view and
 * constructs a new NewTaskOptionsPresenter with it, so every call yields a distinct presenter.
 * create is a static shorthand for the constructor.
 */
package pl.eltanix.medilog.client.screens.newTaskOption;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewTaskOptionsPresenter_Factory implements Factory<NewTaskOptionsPresenter> {
    private final Provider<NewTaskOptionsContract.View> mNewTaskOptionsViewProvider;

    public NewTaskOptionsPresenter_Factory(Provider<NewTaskOptionsContract.View> mNewTaskOptionsViewProvider) {
        assert mNewTaskOptionsViewProvider != null;
        this.mNewTaskOptionsViewProvider = mNewTaskOptionsViewProvider;
    }

    @Override
    public NewTaskOptionsPresenter get() {
        return new NewTaskOptionsPresenter(this.mNewTaskOptionsViewProvider.get());
    }

    public static Factory<NewTaskOptionsPresenter> create(Provider<NewTaskOptionsContract.View> mNewTaskOptionsViewProvider) {
        return new NewTaskOptionsPresenter_Factory(mNewTaskOptionsViewProvider);
    }
}
