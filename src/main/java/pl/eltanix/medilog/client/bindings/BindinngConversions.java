package pl.eltanix.medilog.client.bindings;

import android.databinding.BindingConversion;
import android.view.View;

/**
 * Set of converters used in data binding
 */

public class BindinngConversions {

    /**
     * Lets layouts bind a boolean to visibility. False maps to GONE, so the view takes no space.
     */
    @BindingConversion
    public static int convertBooleanToVisibility(boolean visible) {
        return visible ? View.VISIBLE : View.GONE;
    }
}
