/*
 * Dagger factory for WebAppHeaderProvider: create returns one shared factory held in a nested
 * class, while get and newInstance build a new provider on every call.
 */
package com.meltarix.portal.android.mail.login.registration;

import dagger.internal.Factory;

public final class WebAppHeaderProvider_Factory implements Factory<WebAppHeaderProvider> {
  @Override
  public WebAppHeaderProvider get() {
    return newInstance();
  }

  public static WebAppHeaderProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static WebAppHeaderProvider newInstance() {
    return new WebAppHeaderProvider();
  }

  private static final class InstanceHolder {
    private static final WebAppHeaderProvider_Factory INSTANCE = new WebAppHeaderProvider_Factory();
  }
}
