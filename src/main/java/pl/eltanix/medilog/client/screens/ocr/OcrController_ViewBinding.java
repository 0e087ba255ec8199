/*
 * Connects the OCR controller's view fields to widgets in an inflated layout and clears them
 * again. The constructor looks up each widget by id in source and stores it on target. unbind
 * nulls the same eight fields and then forgets target, so it can succeed only once.
 */
package pl.eltanix.medilog.client.screens.ocr;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import pl.eltanix.medilog.client.views.ocr.camera.CameraSourcePreview;
import pl.eltanix.medilog.client.views.ocr.camera.GraphicOverlay;

import uk.co.medicallogistics.client.R;

public class OcrController_ViewBinding<T extends OcrController> implements Unbinder {
  protected T target;

  public OcrController_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // field name appears in that error.
    target.mPreview = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreview'", CameraSourcePreview.class);
    target.mGraphicOverlay = Utils.findRequiredViewAsType(source, R.id.graphicOverlay, "field 'mGraphicOverlay'", GraphicOverlay.class);
    target.acceptPhotoBtn = Utils.findRequiredViewAsType(source, R.id.acceptPhotoButton, "field 'acceptPhotoBtn'", FloatingActionButton.class);
    target.takePhotoBtn = Utils.findRequiredViewAsType(source, R.id.takePhotoButton, "field 'takePhotoBtn'", FloatingActionButton.class);
    target.cancelPhotoBtn = Utils.findRequiredViewAsType(source, R.id.cancelPhotoButton, "field 'cancelPhotoBtn'", FloatingActionButton.class);
    target.OCRMessage = Utils.findRequiredViewAsType(source, R.id.ocr_message, "field 'OCRMessage'", TextView.class);
    target.OCRSpaceMessage = Utils.findRequiredViewAsType(source, R.id.ocr_space_message, "field 'OCRSpaceMessage'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call ends here, because the last step below sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields drops the controller's references to the widgets, so they are not held
    // past the binding.
    target.mPreview = null;
    target.mGraphicOverlay = null;
    target.acceptPhotoBtn = null;
    target.takePhotoBtn = null;
    target.cancelPhotoBtn = null;
    target.OCRMessage = null;
    target.OCRSpaceMessage = null;
    target.mainLayout = null;

    this.target = null;
  }
}
