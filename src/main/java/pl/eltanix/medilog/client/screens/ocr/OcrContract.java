/*
 * Lists what the OCR screen offers its presenter: start, stop and release the camera, request
 * camera permission, read the recognized text graphics, pass an address, contact or photo back,
 * and switch between live-preview and taken-photo states.
 */
package pl.eltanix.medilog.client.screens.ocr;

import java.util.Set;

import pl.eltanix.medilog.client.models.AddressTemplate;
import pl.eltanix.medilog.client.models.Contact;
import pl.eltanix.medilog.client.views.ocr.OcrGraphic;

public interface OcrContract {

    interface View {

        void startCameraSource();

        void stopCameraSource();

        void releaseCamera();

        void startCameraWithPermission();

        Set<OcrGraphic> getOcrGraphics();

        void setAddressContact(AddressTemplate addressTemplate, Contact contact);

        void setPhoto(byte[] photo);

        void closeOcrController();

        void onCancelPressed();

        void onTakePicturePressed();

        void photoTaken();
    }
}
