/*
 * Builds TrackingCrashesAdapterImpl as a dagger Factory around a single CrashManager provider.
 * get() asks the provider and wraps its result in a new adapter on every call, and newInstance
 * does the same from a ready CrashManager.
 */
package com.meltarix.portal.trackingcrashes;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class TrackingCrashesAdapterImpl_Factory implements Factory<TrackingCrashesAdapterImpl> {
  private final Provider<CrashManager> crashManagerProvider;

  public TrackingCrashesAdapterImpl_Factory(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  @Override
  public TrackingCrashesAdapterImpl get() {
    return newInstance(crashManagerProvider.get());
  }

  public static TrackingCrashesAdapterImpl_Factory create(Provider<CrashManager> crashManagerProvider) {
    return new TrackingCrashesAdapterImpl_Factory(crashManagerProvider);
  }

  public static TrackingCrashesAdapterImpl newInstance(CrashManager crashManager) {
    return new TrackingCrashesAdapterImpl(crashManager);
  }
}
