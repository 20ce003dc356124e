/*
 * Lets Dagger build a PinLockLifecycleObserver around the PinLockManager that its provider
 * returns.
 */
package com.meltarix.portal.ui.pinlock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinLockLifecycleObserver_Factory implements Factory<PinLockLifecycleObserver> {
  private final Provider<PinLockManager> pinLockManagerProvider;

  public PinLockLifecycleObserver_Factory(Provider<PinLockManager> pinLockManagerProvider) {
    this.pinLockManagerProvider = pinLockManagerProvider;
  }

  @Override
  public PinLockLifecycleObserver get() {
    // Each get makes a new observer around whatever PinLockManager the provider returns at that
    // moment.
    return newInstance(pinLockManagerProvider.get());
  }

  public static PinLockLifecycleObserver_Factory create(Provider<PinLockManager> pinLockManagerProvider) {
    return new PinLockLifecycleObserver_Factory(pinLockManagerProvider);
  }

  /**
   * Takes a manager that already exists and skips the provider.
   */
  public static PinLockLifecycleObserver newInstance(PinLockManager pinLockManager) {
    return new PinLockLifecycleObserver(pinLockManager);
  }
}
