/*
 * Drives the OCR camera screen by forwarding lifecycle and button events to the view and keeping
 * the last picture the camera callback delivers. On accept, it turns the view's recognised text
 * graphics into an address and a contact. onPictureTaken must run before onAcceptPressed so that
 * lastPhoto is set. The accept subscription is kept so unsubscribe can cancel it when it releases
 * the camera.
 */
package pl.eltanix.medilog.client.screens.ocr;

import javax.inject.Inject;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Contact;
import pl.eltanix.medilog.client.views.ocr.camera.CameraSource;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OcrPresenter implements CameraSource.PictureCallback {

    private OcrContract.View mOcrView;
    private byte[] lastPhoto;
    private Subscription subscription;

    @Inject
    public OcrPresenter(OcrContract.View mOcrView) {
        this.mOcrView = mOcrView;
    }

    public void subscribe() {
        mOcrView.startCameraWithPermission();
    }

    public void unsubscribe() {
        mOcrView.releaseCamera();
        // The subscription is null until the first accept, so only then is there work to cancel.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void activityResumed() {
        mOcrView.startCameraSource();
    }

    public void activityPaused() {
        mOcrView.stopCameraSource();
    }

    public void onAcceptPressed() {
        if (lastPhoto.length > 0) {
            mOcrView.setPhoto(lastPhoto);
        }
        AddressTemplate.Builder addressTemplateBuilder = new AddressTemplate.Builder();
        Contact.Builder contactBuilder = new Contact.Builder();
        // Graphics with an empty type name are dropped, and the rest are sorted by ascending Y, so
        // text higher in the image is handled first. For example, Street graphics at y 40 and y 10
        // are appended with the y 10 text first. observeOn comes before filter, so filtering,
        // sorting and the callbacks all run on the main thread.
        subscription = Observable.from(mOcrView.getOcrGraphics())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(ocrGraphic -> !ocrGraphic.getOcrType().getDisplayName().isEmpty())
                .sorted((a, b) -> a.getY() < b.getY() ? -1 : a.getY() == b.getY() ? 0 : 1)
                .subscribe(
                        ocr -> {
                            String ocrType = ocr.getOcrType().getDisplayName();
                            String detectedText = ocr.getText().getValue();
                            // Each type name maps to one builder call. Street lines are appended,
                            // Company2 goes into the building name, and any other name is ignored.
                            if (ocrType.equals("Street")) {
                                addressTemplateBuilder.appendStreet(detectedText);
                            } else if (ocrType.equals("City")) {
                                addressTemplateBuilder.setCity(detectedText);
                            } else if (ocrType.equals("Postcode")) {
                                addressTemplateBuilder.setPostcode(detectedText);
                            } else if (ocrType.equals("Company1")) {
                                addressTemplateBuilder.setCompany(detectedText);
                            } else if (ocrType.equals("Company2")) {
                                addressTemplateBuilder.setBuildingName(detectedText);
                            } else if (ocrType.equals("Contact name")) {
                                contactBuilder.setName(detectedText);
                            } else if (ocrType.equals("Phone number")){
                                contactBuilder.setNumber(detectedText);
                            }
                        },
                        throwable -> {},
                        () -> {
                            // This runs only after every graphic is consumed. The error callback
                            // does nothing, so after an error the result is not passed on and the
                            // screen stays open.
                            mOcrView.setAddressContact(addressTemplateBuilder.build(), contactBuilder.build());
                            mOcrView.closeOcrController();
                        }
                );
    }

    public void onTakePicturePressed() {
        mOcrView.onTakePicturePressed();
    }

    public void onCancelPressed() {
        mOcrView.onCancelPressed();
    }


    @Override
    public void onPictureTaken(byte[] data) {
        // The picture is kept for the next accept, which passes it to the view only if it has at
        // least one byte.
        lastPhoto = data;
        mOcrView.photoTaken();
    }
}
