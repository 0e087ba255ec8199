package pl.eltanix.medilog.client.views;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;

/**
 * The courier code field of the login screen; LoginActivity gives it the earlier logins as
 * suggestions.
 */
public class MedilogAutocompleteTextView extends AppCompatAutoCompleteTextView {
    public MedilogAutocompleteTextView(Context context) {
        super(context);
    }

    public MedilogAutocompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
