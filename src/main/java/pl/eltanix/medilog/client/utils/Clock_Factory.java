/*
 * Dagger factory for Clock: there is one shared factory instance, but every get call builds a new
 * Clock.
 */
package pl.eltanix.medilog.client.utils;

import dagger.internal.Factory;

public final class Clock_Factory implements Factory<Clock> {
  private static final Clock_Factory INSTANCE = new Clock_Factory();

  @Override
  public Clock get() {
    return new Clock();
  }

  public static Factory<Clock> create() {
    return INSTANCE;
  }
}
