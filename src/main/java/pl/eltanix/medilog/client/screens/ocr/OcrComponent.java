/*
 * Declares the OCR screen's scoped subcomponent; its builder takes an OcrPresenterModule, and the
 * built component injects an OcrController.
 */
package pl.eltanix.medilog.client.screens.ocr;

import dagger.Subcomponent;

@OcrScope
@Subcomponent(modules = OcrPresenterModule.class)
public interface OcrComponent {

    void inject(OcrController ocrController);

    @Subcomponent.Builder
    interface Builder {

        Builder requestModule(OcrPresenterModule ocrPresenterModule);

        OcrComponent build();
    }
}
