/*
 * Wraps an OcrPresenterModule as a Dagger Factory so its view can be requested through get. create
 * is a static shortcut for the constructor.
 */
package pl.eltanix.medilog.client.screens.ocr;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OcrPresenterModule_ProvidesOcrViewFactory
    implements Factory<OcrContract.View> {
  private final OcrPresenterModule module;

  public OcrPresenterModule_ProvidesOcrViewFactory(OcrPresenterModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public OcrContract.View get() {
    // Throws NullPointerException if the module holds a null view, because the provider method is
    // not marked nullable.
    return Preconditions.checkNotNull(
        module.providesOcrView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OcrContract.View> create(OcrPresenterModule module) {
    return new OcrPresenterModule_ProvidesOcrViewFactory(module);
  }
}
