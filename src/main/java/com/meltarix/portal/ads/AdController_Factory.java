/*
 * Dagger factory for AdController, which has no dependencies. create returns one shared factory,
 * and get builds a fresh AdController on each call.
 */
package com.meltarix.portal.ads;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdController_Factory implements Factory<AdController> {
  @Override
  public AdController get() {
    return newInstance();
  }

  public static AdController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AdController newInstance() {
    return new AdController();
  }

  // Holds that shared factory, which is created on first use.
  private static final class InstanceHolder {
    private static final AdController_Factory INSTANCE = new AdController_Factory();
  }
}
