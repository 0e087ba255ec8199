/*
 * Adds nothing to AppCompatEditText; its two constructors pass straight to it, so the view can be
 * built in code or inflated from XML.
 */
package pl.eltanix.medilog.client.views;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * The password field of the login screen.
 */
public class MedilogEditText extends AppCompatEditText {
    public MedilogEditText(Context context) {
        super(context);
    }

    public MedilogEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
