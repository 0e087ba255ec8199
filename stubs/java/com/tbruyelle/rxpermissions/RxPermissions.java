// Stand-in for RxPermissions (not served here): on subscription asks the system for the permissions
// not yet granted, then emits whether all of them are granted.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = missing(permissions);
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
            }
            return missing(permissions).isEmpty();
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
