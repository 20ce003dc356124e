/*
 * Dagger factory for ConfigHandler, which takes no dependencies. create() hands out one shared
 * factory, and get() builds a new handler each time.
 */
package com.meltarix.portal.manager;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigHandler_Factory implements Factory<ConfigHandler> {
  @Override
  public ConfigHandler get() {
    return newInstance();
  }

  public static ConfigHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ConfigHandler newInstance() {
    return new ConfigHandler();
  }

  private static final class InstanceHolder {
    private static final ConfigHandler_Factory INSTANCE = new ConfigHandler_Factory();
  }
}
