package pl.eltanix.medilog.client.bindings;

import android.databinding.BindingAdapter;
import android.widget.SpinnerAdapter;

import com.onebit.spinner2.Spinner2;

/**
 * Set of bindings adapter using @Spinner2
 */

public class Spinner2Bindings {

    @BindingAdapter({"bind:adapter", "bind:withAction", "bind:selection"})
    public static void setAdapterWithAction(Spinner2 actionSpinner, SpinnerAdapter adapter, boolean withAction, int selection) {
        // The adapter and selection apply when a new adapter arrives, such as the contacts of a
        // newly chosen address. Rebinds with the same adapter are ignored, and so is a null one.
        if (adapter != null && actionSpinner.getAdapter() != adapter) {
            actionSpinner.setAdapter(adapter, withAction);
            actionSpinner.setSelection(withAction, selection);
        }
    }
}
