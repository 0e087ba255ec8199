/*
 * Data binding adapter that formats a bound Date with a bound pattern in the default locale and
 * shows the result in a TextView.
 */
package pl.eltanix.medilog.client.bindings;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Set of bindings adapter using @TextView
 */

public class TextViewBindings {

    @BindingAdapter({"bind:date", "bind:dateFormat"})
    public static void setDateWithFormat(TextView view, Date date, String format) {
        // A null date leaves the view's current text as it is rather than clearing it.
        if (date == null) {
            return;
        }

        // An invalid pattern makes the SimpleDateFormat constructor throw.
        String text = new SimpleDateFormat(format, Locale.getDefault()).format(date);
        view.setText(text);
    }
}
