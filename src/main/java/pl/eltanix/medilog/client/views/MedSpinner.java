/*
 * A Spinner2 whose setSelection also reports a re-selection of the current position to the
 * Spinner2 item-selected listener, then lets the base class apply the selection.
 */
package pl.eltanix.medilog.client.views;

import android.content.Context;
import android.util.AttributeSet;

import com.onebit.spinner2.Spinner2;

public class MedSpinner extends Spinner2 {
    public MedSpinner(Context context) {
        super(context);
    }
    public MedSpinner (Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {      // emulates the onItemSelected() event when the already selected item is selected again
        // Read before super.setSelection runs, while it still holds the previous position.
        int mOldSelection = getSelectedItemPosition();
        if (position == mOldSelection) {
           getOnItemSelectedSpinner2Listener().onItemSelected(this, this.getSelectedView(), position, getSelectedItemId());
        }
        super.setSelection(position);
    }
}
