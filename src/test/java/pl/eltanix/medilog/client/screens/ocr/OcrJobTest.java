/*
 * Runs the OCR capture screen end to end. A back camera is registered before each test, and each
 * test logs in, adds a task and opens OcrController from the collection address's camera button.
 * startPreviewAndShowLabel fires the preview surface callbacks, feeds the shadow camera a
 * synthetic NV21 frame of the printed label and collects the recognised blocks sorted top to
 * bottom. Taps are sent as touch events at each block's centre. The tests check how taps assign
 * types, how accept fills the form and stores the photo, how cancel restarts the camera, and what
 * a refused camera permission does.
 */
package pl.eltanix.medilog.client.screens.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bluelinelabs.conductor.Controller;
import com.bluelinelabs.conductor.Router;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import pl.eltanix.medilog.client.AppTestBase;
import pl.eltanix.medilog.client.activities.MainActivity;
import pl.eltanix.medilog.client.controllers.address.AddressController;
import pl.eltanix.medilog.client.controllers.address.MultitaskCollectionAddressController;
import pl.eltanix.medilog.client.models.Address;
import pl.eltanix.medilog.client.views.ocr.OcrGraphic;
import pl.eltanix.medilog.client.views.ocr.OcrGraphic.OCRType;
import pl.eltanix.medilog.client.views.ocr.camera.GraphicOverlay;

import uk.co.medicallogistics.client.R;

public class OcrJobTest extends AppTestBase {

    /**
     * The label is drawn into the frame in this line order, and after sorting by y the blocks
     * follow it too.
     */
    private static final String[] LABEL = {"Riverside Clinic", "North Wing", "Rachel Green",
            "12 Harbour Street", "Flat 3", "London", "SE1 7EH", "020 7946 0011"};

    /**
     * These fields are set by openOcr and startPreviewAndShowLabel, so each test must call those
     * before using them.
     */
    private MainActivity main;
    private AddressController address;
    private OcrController ocr;
    private GraphicOverlay<OcrGraphic> overlay;
    private List<OcrGraphic> blocks;

    @Before
    public void addBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, info);
    }

    @Test
    public void typedBlocksFillTheAddressAndContact() throws Exception {
        openOcrWithCameraPermission();
        Camera camera = startPreviewAndShowLabel();
        // Recognition must read back every label line exactly, in print order, before any tap is
        // tested.
        assertEquals(Arrays.asList(LABEL), texts());

        click(R.id.takePhotoButton);
        // Taking the photo stops the preview and shows the accept button, which puts the screen
        // into review, where taps assign types.
        assertFalse(shadowOf(camera).isPreviewing());
        assertEquals(View.VISIBLE, ocr.getView().findViewById(R.id.acceptPhotoButton).getVisibility());
        // one tap each, top to bottom: every block takes the next free type, the street two
        for (OcrGraphic block : blocks) tap(block);
        click(R.id.acceptPhotoButton);
        // The test waits until the OCR controller is no longer on top of the new-task router
        // before reading the form.
        waitFor("the OCR screen to close", () -> top(newTaskRouter()) != ocr);

        // The expected list follows the form's EditText views in layout order. The two STREET
        // blocks are joined with a space into one field, and the postcode field comes before the
        // city field.
        View form = address.getView();
        // the courier's e-mail address stays, as no block gave one
        assertEquals(Arrays.asList("Riverside Clinic", "North Wing", "12 Harbour Street Flat 3",
                "SE1 7EH", "London", "Rachel Green", "020 7946 0011", "john.carter@couriers.example"), fields(form));
    }

    @Test
    public void tapsInReviewCycleTypesAndCancelRestartsThePreview() throws Exception {
        openOcrWithCameraPermission();
        Camera camera = startPreviewAndShowLabel();
        // while the preview runs a tap focuses the camera
        tap(blocks.get(0));
        // Before a photo is taken, a tap leaves the block UNKNOWN and only requests autofocus.
        assertEquals(OCRType.UNKNOWN, blocks.get(0).getOcrType());
        assertTrue(shadowOf(camera).hasRequestedAutoFocus());

        click(R.id.takePhotoButton);
        // In review each tap moves the block to the next type not already full: from UNKNOWN, four
        // taps pass three types and reach STREET.
        tap(blocks.get(0), 4);
        assertEquals(OCRType.STREET, blocks.get(0).getOcrType());
        // STREET may be held by two blocks, so a second block also lands on it after four taps.
        tap(blocks.get(1), 4);
        assertEquals(OCRType.STREET, blocks.get(1).getOcrType());
        // a third street is refused
        tap(blocks.get(2), 4);
        // With STREET held twice, the fourth tap skips it and lands on CITY, the type after it.
        assertEquals(OCRType.CITY, blocks.get(2).getOcrType());
        // a type another block holds is skipped; after the last type comes none
        tap(blocks.get(0));
        // From STREET the next type, CITY, is held by block 2, so one tap gives POSTCODE; two more
        // taps pass the last type and wrap to UNKNOWN.
        assertEquals(OCRType.POSTCODE, blocks.get(0).getOcrType());
        tap(blocks.get(0), 2);
        assertEquals(OCRType.UNKNOWN, blocks.get(0).getOcrType());

        click(R.id.cancelPhotoButton);
        // Cancel opens a new Camera object, read by reflection, clears the overlay and puts the
        // buttons back into preview mode.
        Camera restarted = camera(ocr);
        assertNotSame(camera, restarted);
        assertTrue(shadowOf(restarted).isPreviewing());
        assertTrue(overlay.getGraphics().isEmpty());
        assertEquals(View.VISIBLE, ocr.getView().findViewById(R.id.takePhotoButton).getVisibility());
        assertEquals(View.GONE, ocr.getView().findViewById(R.id.acceptPhotoButton).getVisibility());

        // a restart that finds no camera leaves the shutter button harmless
        click(R.id.takePhotoButton);
        // Clearing the registered camera makes the following restart find none, and the shutter
        // press after it must leave the shutter button shown instead of switching to review.
        ShadowCamera.clearCameraInfo();
        click(R.id.cancelPhotoButton);
        click(R.id.takePhotoButton);
        assertEquals(View.VISIBLE, ocr.getView().findViewById(R.id.takePhotoButton).getVisibility());
    }

    @Test
    public void acceptKeepsThePhotoForTheTaskAndUnreadFields() throws Exception {
        openOcrWithCameraPermission();
        // The address is read before OCR so that company and contact name can be compared after
        // accept, because only the postcode block is typed.
        Address before = address.getTaskAddress();
        startPreviewAndShowLabel();
        // Robolectric's camera hands takePicture an empty picture; a real one comes as the camera would hand it
        ocr.mPresenter.onPictureTaken(jpeg(640, 480));
        // Six taps from UNKNOWN pass three types, then STREET and CITY, and stop on POSTCODE,
        // which the assertion below reads.
        tap(blocks.get(6), 6);
        click(R.id.acceptPhotoButton);
        waitFor("the OCR screen to close", () -> top(newTaskRouter()) != ocr);

        Address after = address.getTaskAddress();
        assertEquals("SE1 7EH", after.getPostcode());
        assertEquals(before.getCompany(), after.getCompany());
        assertEquals(before.getContactName(), after.getContactName());
        // The photo is looked up in the app's private photos directory, under the logged-in login.
        File photos = new File(RuntimeEnvironment.getApplication().getDir("photos", Context.MODE_PRIVATE), "C101");
        Bitmap photo = BitmapFactory.decodeFile(new File(photos, after.getAddressPhotoFileName()).getPath());
        // The 640x480 picture is read back 480 wide and 640 high, so it was stored turned a
        // quarter turn.
        assertEquals(480, photo.getWidth());
        assertEquals(640, photo.getHeight());
    }

    @Test
    public void refusedCameraPermissionClosesTheScreen() {
        openOcr();
        // Without the grant, opening the screen requests the camera permission, and the collection
        // address controller stays on top of the new-task router.
        assertEquals(Manifest.permission.CAMERA, shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(top(newTaskRouter()) instanceof MultitaskCollectionAddressController);
    }

    private void openOcrWithCameraPermission() {
        // The cast is needed because shadowOf(Application) returns the application shadow that can
        // grant permissions.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        openOcr();
    }

    /** From home page 0's add button to the collection address, then its camera button. */
    private void openOcr() {
        main = logIn("C101", "carter101");
        main.findViewById(R.id.btnAddNewTask).performClick();
        idle();
        // The collection address is the top controller in the child router of the new-task
        // router's top screen.
        address = (AddressController) top(top(newTaskRouter()).getChildRouters().get(0));
        ViewGroup header = (ViewGroup) address.getView().findViewById(R.id.etCompanyLayout).getParent();
        ((ViewGroup) header.getChildAt(0)).getChildAt(1).performClick();
        idle();
        // ocr stays null when the screen did not open, as in the refused-permission test.
        if (top(newTaskRouter()) instanceof OcrController) ocr = (OcrController) top(newTaskRouter());
    }

    /** The surface comes up, the camera starts and hands over a frame of the printed label. */
    private Camera startPreviewAndShowLabel() throws Exception {
        SurfaceView surface = (SurfaceView) ((ViewGroup) ocr.getView().findViewById(R.id.preview)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(surface).getFakeSurfaceHolder();
        // The callback list is copied, so a callback that adds or removes callbacks during
        // surfaceCreated can't disturb the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        Camera camera = camera(ocr);
        assertTrue(shadowOf(camera).isPreviewing());
        // The frame goes in through the preview callback, as the camera would deliver it, and idle
        // lets the result reach the overlay.
        shadowOf(camera).invokePreviewCallback(frame(LABEL));
        idle();
        overlay = ocr.getView().findViewById(R.id.graphicOverlay);
        blocks = new ArrayList<>(overlay.getGraphics());
        // Sorting by y puts the blocks in the label's line order, whatever order the overlay keeps
        // them in.
        blocks.sort((a, b) -> Float.compare(a.getY(), b.getY()));
        return camera;
    }

    private List<String> texts() {
        List<String> texts = new ArrayList<>();
        for (OcrGraphic block : blocks) texts.add(block.getText().getValue());
        return texts;
    }

    private static List<String> fields(View form) {
        List<String> values = new ArrayList<>();
        for (TextView field : findAll(form, android.widget.EditText.class)) values.add(field.getText().toString());
        return values;
    }

    private void click(int id) {
        ocr.getView().findViewById(id).performClick();
        idle();
    }

    private void tap(OcrGraphic block) {
        tap(block, 1);
    }

    /** Taps the block's middle on screen; each tap is confirmed once the double-tap time has passed. */
    private void tap(OcrGraphic block, int times) {
        int[] origin = new int[2];
        overlay.getLocationOnScreen(origin);
        // The box centre is in frame coordinates: translateX and translateY map it into the
        // overlay, and the overlay's screen origin is added because the events go to the decor
        // view.
        float x = origin[0] + block.translateX(block.getText().getBoundingBox().centerX());
        float y = origin[1] + block.translateY(block.getText().getBoundingBox().centerY());
        View window = main.getWindow().getDecorView();
        for (int i = 0; i < times; i++) {
            long t = SystemClock.uptimeMillis();
            window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Without the 500 ms wait after each 50 ms press, two taps in a row would fall inside
            // the double-tap window and be read as one double tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }

    private Router newTaskRouter() {
        return main.getRouter().getControllerWithTag("home").getChildRouters().get(0);
    }

    private static Controller top(Router router) {
        // Returns the last backstack entry, so an empty router throws.
        return router.getBackstack().get(router.getBackstackSize() - 1).controller();
    }

    private static Camera camera(OcrController ocr) throws Exception {
        // The camera sits in private fields of the controller's camera source, so it is read by
        // reflection, and renaming either field breaks this helper.
        return (Camera) field(field(ocr, "mCameraSource"), "mCamera");
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField only looks at the object's own class, so the field must not be
        // inherited.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** A 640x480 NV21 preview frame: the lines printed black on white, grey chroma. */
    private static byte[] frame(String... lines) {
        BufferedImage image = new BufferedImage(640, 480, BufferedImage.TYPE_BYTE_GRAY);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 640, 480);
        g.setColor(Color.BLACK);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 36));
        // Lines are spread evenly down the height. With 8 lines, line i has its baseline at
        // 480*(i+1)/9 + 12, so the first is at 65 and the last at 438.
        for (int i = 0; i < lines.length; i++) g.drawString(lines[i], 40, 480 * (i + 1) / (lines.length + 1) + 12);
        g.dispose();
        // NV21 holds a full-size luma plane followed by a half-size interleaved chroma plane:
        // 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[640 * 480 * 3 / 2];
        // The grey raster's bytes fill the luma plane directly, at one byte per pixel.
        image.getRaster().getDataElements(0, 0, 640, 480, nv21);
        // 128 is the neutral chroma value, so the frame carries no colour.
        Arrays.fill(nv21, 640 * 480, nv21.length, (byte) 128);
        return nv21;
    }

    private static byte[] jpeg(int width, int height) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new RGB image is all black, so the JPEG is a plain black picture of the requested
        // size, and the test only relies on its dimensions.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
