// Stand-in for Realm (io.realm.log): debug messages go to the Android log.
package io.realm.log;

import android.util.Log;

import java.util.Locale;

public final class RealmLog {

    private RealmLog() {
    }

    public static void debug(String message, Object... args) {
        Log.d("REALM", String.format(Locale.US, message, args));
    }
}
