// Stand-in for RxPermissions (not served here): on subscription asks the system for the permissions
// not yet granted, then emits whether all of them are granted (at once when none was missing, else
// later on the main thread, as the library does after the system's dialog).
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.defer(() -> {
            List<String> missing = missing(permissions);
            if (missing.isEmpty()) {
                return Observable.just(true);
            }
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            // as with the library, the answer to a request comes later, on the main thread
            return Observable.fromCallable(() -> missing(permissions).isEmpty())
                    .subscribeOn(AndroidSchedulers.mainThread());
        });
    }

    private List<String> missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
