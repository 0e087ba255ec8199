package pl.eltanix.medilog.client.views.ocr;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.text.Text;

import java.util.List;

import pl.eltanix.medilog.client.views.ocr.camera.GraphicOverlay;

/**
 * Graphic instance for rendering text block position, size, and detected type within an associated
 * graphic overlay view.
 */
public class OcrGraphic extends GraphicOverlay.Graphic {

    /**
     * These are instance fields, so every graphic builds its own paints and setOcrType recolours
     * only that graphic.
     */
    private Paint sRectPaint;
    private Paint sTextPaint;
    private Paint sTypePaint;
    private OCRType ocrType = OCRType.UNKNOWN;
    private final Text mText;

    OcrGraphic(GraphicOverlay overlay, Text text) {
        super(overlay);

        mText = text;

        // New paints take the colour of UNKNOWN, the initial type.
        if (sRectPaint == null) {
            sRectPaint = new Paint();
            sRectPaint.setColor(ocrType.color);
            sRectPaint.setStyle(Paint.Style.STROKE);
            sRectPaint.setStrokeWidth(2.0f);
        }

        if (sTextPaint == null) {
            sTextPaint = new Paint();
            sTextPaint.setColor(Color.WHITE);
            sTextPaint.setTextSize(24.0f);
            sTextPaint.setLetterSpacing(0.05f);
        }

        if (sTypePaint == null) {
            sTypePaint = new Paint();
            sTypePaint.setColor(ocrType.color);
            sTypePaint.setTextSize(24.0f);
            sTypePaint.setLetterSpacing(0.05f);
        }
        // Redraw the overlay, as this graphic has been added.
        postInvalidate();
    }

    /**
     * Each type's colour is used for both the box and the label. Its display name is drawn beside
     * the box, and UNKNOWN draws no label.
     */
    public enum OCRType {
        UNKNOWN("", Color.WHITE),
        COMPANY1("Company1", Color.GREEN),
        COMPANY2("Company2", Color.rgb(255,0, 179)),
        CONTACT_NAME("Contact name", Color.YELLOW),
        STREET("Street", Color.BLUE),
        CITY("City", Color.RED),
        POSTCODE("Postcode", Color.CYAN),
        CONTACT_NUMBER("Phone number", Color.rgb(255, 188, 0));

        private String displayName;
        private int color;

        OCRType(String displayName, int color){
            this.displayName = displayName;
            this.color = color;
        }

        public String getDisplayName(){
            return displayName;
        }
    }

    /**
     * Gets the underlying text block.
     */
    public Text getText() {
        return mText;
    }

    public void setOcrType(OCRType ocrType) {
        this.ocrType = ocrType;
        sRectPaint.setColor(ocrType.color);
        sTypePaint.setColor(ocrType.color);
        postInvalidate();
    }

    public OCRType getOcrType(){
        return ocrType;
    }

    /**
     * countTypes is indexed by ordinal and needs at least one entry per type. The type advances by
     * one and wraps: from CONTACT_NUMBER (ordinal 7) the candidate is (7 + 1) % 8 = 0, which is
     * UNKNOWN.
     */
    public void setNextOcrType(int[] countTypes) {
        OCRType[] vals = OCRType.values();

        this.setOcrType(tryToSetOcrType(vals, countTypes, vals[(this.ocrType.ordinal() + 1) % vals.length]));
    }

    /**
     * Recursion always ends because UNKNOWN is returned without a check. Taken types are skipped
     * in declaration order: if COMPANY2 is tried with countTypes[2] = 1, it is skipped and
     * CONTACT_NAME is tried next.
     */
    public OCRType tryToSetOcrType(OCRType[] vals, int[] countTypes, OCRType testOcrType){

        if(testOcrType == OCRType.UNKNOWN){
            return testOcrType;
        }

        // Street may be used twice, every other type only once; skip types already taken.
        if(testOcrType.ordinal() == OCRType.STREET.ordinal() ? countTypes[testOcrType.ordinal()] >= 2 : countTypes[testOcrType.ordinal()] != 0) {
            return tryToSetOcrType(vals, countTypes, vals[(testOcrType.ordinal() + 1) % vals.length]);

        }else{
            return testOcrType;
        }
    }

    /**
     * Uses the box without translateY, unlike contains and draw.
     */
    public float getY() {
        RectF rect = new RectF(mText.getBoundingBox());
        return rect.centerY();
    }

    /**
     * Checks whether a point is within the bounding box of this graphic. The provided point should
     * be relative to this graphic's containing overlay.
     * @param x An x parameter in the relative context of the canvas.
     * @param y A y parameter in the relative context of the canvas.
     * @return True if the provided point is contained within this graphic's bounding box.
     */
    @Override
    public boolean contains(float x, float y) {
        if (mText == null) {
            return false;
        }

        RectF rect = new RectF(mText.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);

        // The comparisons are strict, so a point exactly on an edge counts as outside.
        return (rect.left < x && rect.right > x && rect.top < y && rect.bottom > y);
    }

    /**
     * Draws the text block annotations for position, size, and raw value on the supplied canvas.
     */
    @Override
    public void draw(Canvas canvas) {
        if (mText == null) {
            return;
        }

        // Draws the bounding box around the TextBlock.
        RectF rect = new RectF(mText.getBoundingBox());
        rect.left = translateX(rect.left);
        rect.top = translateY(rect.top);
        rect.right = translateX(rect.right);
        rect.bottom = translateY(rect.bottom);
        canvas.drawRect(rect, sRectPaint);

        // Renders each text component at the bottom-left of its own box.
        final List<? extends Text> textComponents = mText.getComponents();
        for (Text currentText : textComponents) {
            float left = translateX(currentText.getBoundingBox().left);
            float bottom = translateY(currentText.getBoundingBox().bottom);
            canvas.drawText(currentText.getValue(), left, bottom, sTextPaint);
        }

        if(ocrType != OCRType.UNKNOWN) {
            // The label sits 6 units right of the box. The +8 lowers the baseline so the 24-unit
            // text sits near the box's vertical centre.
            canvas.drawText(ocrType.displayName, rect.right + 6.0f, rect.centerY() + 8.0f, sTypePaint);
        }
    }
}
