/*
 * Holds the view given at construction and returns it as the OCR screen's contract view.
 */
package pl.eltanix.medilog.client.screens.ocr;

public class OcrPresenterModule {

    private final OcrContract.View mView;

    public OcrPresenterModule(OcrContract.View view) {
        mView = view;
    }

    OcrContract.View providesOcrView() {
        return mView;
    }
}
