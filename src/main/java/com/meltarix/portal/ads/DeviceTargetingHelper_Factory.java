/*
 * Dagger factory for DeviceTargetingHelper, built from an Android Context and a
 * ConnectivityManagerWrapper. Both are kept as Providers, fetched on each get and passed to
 * newInstance in constructor order. create returns a new factory on each call, and newInstance
 * builds the helper from ready instances.
 */
package com.meltarix.portal.ads;

import android.content.Context;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeviceTargetingHelper_Factory implements Factory<DeviceTargetingHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  public DeviceTargetingHelper_Factory(
      Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    this.contextProvider = contextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
  }

  @Override
  public DeviceTargetingHelper get() {
    // The Context comes first and the wrapper second, and newInstance's parameter order must match
    // the DeviceTargetingHelper constructor. The two types differ, so a swap fails to compile.
    return newInstance(contextProvider.get(), connectivityManagerWrapperProvider.get());
  }

  public static DeviceTargetingHelper_Factory create(
      Provider<Context> contextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider) {
    return new DeviceTargetingHelper_Factory(contextProvider, connectivityManagerWrapperProvider);
  }

  public static DeviceTargetingHelper newInstance(Context context, ConnectivityManagerWrapper connectivityManagerWrapper) {
    return new DeviceTargetingHelper(context, connectivityManagerWrapper);
  }
}
