/*
 * Dagger factory for NfcUtils: a single shared factory whose get builds a fresh NfcUtils on every
 * call.
 */
package pl.eltanix.medilog.client.utils;

import dagger.internal.Factory;

public final class NfcUtils_Factory implements Factory<NfcUtils> {
  private static final NfcUtils_Factory INSTANCE = new NfcUtils_Factory();

  @Override
  public NfcUtils get() {
    return new NfcUtils();
  }

  public static Factory<NfcUtils> create() {
    return INSTANCE;
  }
}
