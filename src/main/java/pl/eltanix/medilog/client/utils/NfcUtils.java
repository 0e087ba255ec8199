/*
 * Helps an activity read NFC tags by turning foreground dispatch on and off for Mifare Ultralight
 * tags and turning a discovered tag's id into a serial-number string. setupForegroundDispatch
 * pairs with stopForegroundDispatch, and processTag delivers its result asynchronously.
 */
package pl.eltanix.medilog.client.utils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.MifareUltralight;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NfcUtils {

    @Inject public NfcUtils() {}

    public boolean isTechNfcIntent(Intent intent) {
        return intent != null && NfcAdapter.ACTION_TECH_DISCOVERED.equals(intent.getAction());
    }

    public void setupForegroundDispatch(Activity activity, NfcAdapter nfcAdapter) {
        Intent intent = new Intent(activity.getApplicationContext(), activity.getClass());
        // The pending intent reopens the same activity class, and single-top makes a running top
        // instance receive the tag intent instead of a new copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(activity.getApplicationContext(), 0, intent, 0);

        IntentFilter ndef = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
        try {
            ndef.addDataType("*/*");
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new RuntimeException("fail", e);
        }

        IntentFilter[] filterList = new IntentFilter[] {ndef};
        String[][] techList = new String[][] { new String[] { MifareUltralight.class.getName() } };

        nfcAdapter.enableForegroundDispatch(activity, pendingIntent, filterList, techList);
    }

    public void stopForegroundDispatch(final Activity activity, NfcAdapter nfcAdapter) {
        // A null adapter is skipped here, unlike in setupForegroundDispatch.
        if(nfcAdapter != null) nfcAdapter.disableForegroundDispatch(activity);
    }

    public Observable<String> processTag(final Tag tag) {
        // The tag is read on the io scheduler, and the serial reaches subscribers on the main
        // thread.
        return getNfcProcessObservable(tag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private Observable<String> getNfcProcessObservable(final Tag tag) {
        // Formats the tag id as colon-separated upper-case hex bytes
        return Observable.defer(() -> {
            byte[] id = tag.getId();
            String serialNumber = "";
            for(int i = 0; i < id.length; i++) {
                // Masking with 0xff turns a negative byte such as 0xA1 into 161 instead of
                // ffffffa1, and a one-digit result like f is padded to 0f. So bytes 04 A1 0F give
                // 04:A1:0F, and an empty id gives an empty string.
                String x = Integer.toHexString(id[i] & 0xff);
                if(x.length() == 1) x = '0' + x;
                serialNumber += x;
                if(i != id.length - 1) serialNumber += ':';
            }
            return Observable.just(serialNumber.toUpperCase());
        });
    }
}
