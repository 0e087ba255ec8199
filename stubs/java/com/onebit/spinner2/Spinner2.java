// Stand-in for Spinner2 (not served here): a Spinner that reports selections to its
// OnItemSelectedSpinner2Listener at once, when the selection changes; the setAdapter/setSelection
// overloads taking a boolean report (true) or set silently (false).
package com.onebit.spinner2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

public class Spinner2 extends Spinner {

    public interface OnItemSelectedSpinner2Listener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }

    private OnItemSelectedSpinner2Listener listener;

    public Spinner2(Context context) {
        super(context);
    }

    public Spinner2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemSelectedSpinner2Listener(OnItemSelectedSpinner2Listener listener) {
        this.listener = listener;
    }

    public OnItemSelectedSpinner2Listener getOnItemSelectedSpinner2Listener() {
        return listener;
    }

    /** Sets the adapter (which selects its first item); withAction reports that selection. */
    public void setAdapter(SpinnerAdapter adapter, boolean withAction) {
        super.setAdapter(adapter);
        if (withAction && getCount() > 0) report(getSelectedItemPosition());
    }

    /** Selects the position; withAction reports it when it changes the selection. */
    public void setSelection(boolean withAction, int position) {
        int old = getSelectedItemPosition();
        super.setSelection(position);
        if (withAction && position != old) report(position);
    }

    @Override
    public void setSelection(int position) {
        setSelection(true, position);
    }

    private void report(int position) {
        if (listener != null) listener.onItemSelected(this, getSelectedView(), position, getItemIdAtPosition(position));
    }
}
