package pl.eltanix.medilog.client.utils;

import android.os.Bundle;

/**
 * Fills the given bundle in a chain; build returns that same bundle.
 */
public class BundleBuilder {

    private final Bundle bundle;

    public BundleBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public BundleBuilder putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public Bundle build() {
        return bundle;
    }
}
