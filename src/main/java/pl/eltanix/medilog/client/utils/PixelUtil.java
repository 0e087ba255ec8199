package pl.eltanix.medilog.client.utils;

import android.content.Context;

/**
 * Converts between pixels and dp by the display density, rounding to the nearest whole value.
 */
public class PixelUtil {

    public static int convertPixelsToDp(int px, Context context) {
        return Math.round(px / context.getResources().getDisplayMetrics().density);
    }

    public static int convertDpToPixel(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
