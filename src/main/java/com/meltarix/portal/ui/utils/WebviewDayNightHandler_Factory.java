/*
 * get builds a new WebviewDayNightHandler each time. create hands out one shared factory, as the
 * handler needs no inputs.
 */
package com.meltarix.portal.ui.utils;

import dagger.internal.Factory;

/**
 * Provider for WebviewDayNightHandler. This class does no caching itself.
 */
public final class WebviewDayNightHandler_Factory implements Factory<WebviewDayNightHandler> {
  @Override
  public WebviewDayNightHandler get() {
    return newInstance();
  }

  public static WebviewDayNightHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebviewDayNightHandler newInstance() {
    return new WebviewDayNightHandler();
  }

  /**
   * The nested holder class is loaded on the first call to create. The shared factory is therefore
   * built once, lazily, by the JVM's class initialisation, without explicit locking.
   */
  private static final class InstanceHolder {
    private static final WebviewDayNightHandler_Factory INSTANCE = new WebviewDayNightHandler_Factory();
  }
}
