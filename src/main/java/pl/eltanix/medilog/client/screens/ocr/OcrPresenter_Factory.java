/*
 * Builds a new OcrPresenter on every get call, asking the supplied view provider for a view each
 * time. create is a static shortcut for the constructor.
 */
package pl.eltanix.medilog.client.screens.ocr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OcrPresenter_Factory implements Factory<OcrPresenter> {
  private final Provider<OcrContract.View> mOcrViewProvider;

  public OcrPresenter_Factory(Provider<OcrContract.View> mOcrViewProvider) {
    assert mOcrViewProvider != null;
    this.mOcrViewProvider = mOcrViewProvider;
  }

  @Override
  public OcrPresenter get() {
    return new OcrPresenter(mOcrViewProvider.get());
  }

  public static Factory<OcrPresenter> create(
      Provider<OcrContract.View> mOcrViewProvider) {
    return new OcrPresenter_Factory(mOcrViewProvider);
  }
}
