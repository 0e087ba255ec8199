/*
 * Fills NoteController's presenter field from a Provider, so each injectMembers call stores
 * whatever instance the provider returns at that moment.
 */
package pl.eltanix.medilog.client.screens.note;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoteController_MembersInjector
        implements MembersInjector<NoteController> {
    private final Provider<NotePresenter> mPresenterProvider;

    public NoteController_MembersInjector(Provider<NotePresenter> mPresenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and fails later inside injectMembers.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<NoteController> create(
            Provider<NotePresenter> mPresenterProvider) {
        return new NoteController_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(NoteController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

}
