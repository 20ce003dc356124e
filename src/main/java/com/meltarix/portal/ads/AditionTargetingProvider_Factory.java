/*
 * Dagger factory for AditionTargetingProvider, which is built from a DeviceTargetingHelper and an
 * ApplicationHelper. It stores a Provider for each and, on get, pulls one of each and passes them
 * to newInstance in constructor order. create returns a new factory on each call, and newInstance
 * builds the target straight from ready instances.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AditionTargetingProvider_Factory implements Factory<AditionTargetingProvider> {
  private final Provider<DeviceTargetingHelper> deviceTargetingHelperProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  public AditionTargetingProvider_Factory(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    this.deviceTargetingHelperProvider = deviceTargetingHelperProvider;
    this.applicationHelperProvider = applicationHelperProvider;
  }

  @Override
  public AditionTargetingProvider get() {
    // Both providers are queried on every get, so each AditionTargetingProvider gets whatever
    // instances those bindings hand out at that moment.
    return newInstance(deviceTargetingHelperProvider.get(), applicationHelperProvider.get());
  }

  public static AditionTargetingProvider_Factory create(
      Provider<DeviceTargetingHelper> deviceTargetingHelperProvider,
      Provider<ApplicationHelper> applicationHelperProvider) {
    return new AditionTargetingProvider_Factory(deviceTargetingHelperProvider, applicationHelperProvider);
  }

  public static AditionTargetingProvider newInstance(DeviceTargetingHelper deviceTargetingHelper, ApplicationHelper applicationHelper) {
    return new AditionTargetingProvider(deviceTargetingHelper, applicationHelper);
  }
}
