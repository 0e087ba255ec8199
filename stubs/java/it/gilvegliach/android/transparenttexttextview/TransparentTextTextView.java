// Stand-in for TransparentTextTextView (not served here): a TextView whose text is cut out of its
// background, so what lies behind the view shows through the letters.
package it.gilvegliach.android.transparenttexttextview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.widget.TextView;

public class TransparentTextTextView extends TextView {

    public TransparentTextTextView(Context context) {
        super(context);
        init();
    }

    public TransparentTextTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // the text erases what is under it on the layer that draw() paints the background into
        getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void draw(Canvas canvas) {
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        canvas.restoreToCount(layer);
    }
}
