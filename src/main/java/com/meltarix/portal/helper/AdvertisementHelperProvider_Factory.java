/*
 * Supplies AdvertisementHelperProvider to Dagger. Because that class needs no dependencies, create
 * returns one shared factory held in a lazily loaded holder class, while get still builds a new
 * provider on each call.
 */
package com.meltarix.portal.helper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvertisementHelperProvider_Factory implements Factory<AdvertisementHelperProvider> {
  @Override
  public AdvertisementHelperProvider get() {
    return newInstance();
  }

  public static AdvertisementHelperProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdvertisementHelperProvider newInstance() {
    return new AdvertisementHelperProvider();
  }

  private static final class InstanceHolder {
    private static final AdvertisementHelperProvider_Factory INSTANCE = new AdvertisementHelperProvider_Factory();
  }
}
