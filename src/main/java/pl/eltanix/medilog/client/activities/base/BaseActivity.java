/*
 * Shared base for the app's screens. At creation it pins the font scale to 1, and it wraps the
 * base context so Calligraphy fonts apply. While resumed, and only if withEventBus is true, it
 * listens on the default EventBus so that OnInternalServerError events show one non-cancelable
 * alert on the main thread. It also gives subclasses small toast and snackbar helpers.
 */
package pl.eltanix.medilog.client.activities.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.eltanix.medilog.client.events.OnInternalServerError;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;
import uk.co.medicallogistics.client.R;

public abstract class BaseActivity extends RxAppCompatActivity {

    /**
     * Read in both onResume and onPause, so a subclass should set it before the first onResume and
     * leave it alone; changing it in between would leave register and unregister unpaired.
     */
    protected boolean withEventBus = true;
    /**
     * Stops error dialogs from stacking. It is set once a dialog is shown and cleared only by that
     * dialog's OK button, since the dialog cannot be cancelled.
     */
    private boolean isServerErrorDialogShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disableFontScaleChanges(getResources().getConfiguration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration covers only the resumed state, so a paused activity gets no server error
        // events.
        if (withEventBus) EventBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (withEventBus) EventBus.getDefault().unregister(this);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the context before any view is inflated is what lets Calligraphy apply custom
        // fonts to this activity's views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * MAIN thread mode means the dialog is built on the UI thread even when the event is posted
     * from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OnInternalServerError event){
        if (!isServerErrorDialogShown){
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.internalServerErrorDialogTitle))
                    .setMessage(getString(R.string.internalServerErrorDialogMessage))
                    .setPositiveButton(getString(R.string.internalServerErrorDialogOkButton), (dialog, which) -> {isServerErrorDialogShown = false;})
                    .setCancelable(false)
                    .create()
                    .show();
            isServerErrorDialogShown = true;
        }
    }

    protected void showToast(int textResId){
        // Defaults to the long duration.
        showToast(textResId, Toast.LENGTH_LONG);
    }

    protected void showToast(int textResId, int duration){
        Toast.makeText(this, textResId, duration).show();
    }

    protected void showSnackbarWithAction(View v, int textId, int actionTextId, View.OnClickListener listener){
        Snackbar.make(v, textId, Snackbar.LENGTH_LONG).setAction(actionTextId, listener).show();
    }

    private void disableFontScaleChanges(Configuration configuration){
        // Disables Android Font Scaling!
        configuration.fontScale = (float) 1;
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        // Example: with a display density of 2.0, scaledDensity becomes 1.0 * 2.0 = 2.0, so sp
        // text sizes render the same as dp whatever font size the user has chosen.
        metrics.scaledDensity = configuration.fontScale * metrics.density;
        getBaseContext().createConfigurationContext(configuration);
        // End of disabling font scaling
    }

}
