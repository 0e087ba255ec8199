/*
 * Fills OcrController's presenter field from a Provider, so each injectMembers call stores
 * whatever instance the provider returns at that moment.
 */
package pl.eltanix.medilog.client.screens.ocr;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OcrController_MembersInjector
        implements MembersInjector<OcrController> {
    private final Provider<OcrPresenter> mPresenterProvider;

    public OcrController_MembersInjector(Provider<OcrPresenter> mPresenterProvider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and fails later inside injectMembers.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OcrController> create(
            Provider<OcrPresenter> mPresenterProvider) {
        return new OcrController_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OcrController instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPresenter = mPresenterProvider.get();
    }

}
