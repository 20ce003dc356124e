/*
 * Dagger factory for URLUtilWrapper: create() always returns one shared factory, held in a nested
 * holder class that is set up on first access, while get() and newInstance() build a new wrapper
 * on each call.
 */
package com.meltarix.portal.util;

import dagger.internal.Factory;

public final class URLUtilWrapper_Factory implements Factory<URLUtilWrapper> {
  @Override
  public URLUtilWrapper get() {
    return newInstance();
  }

  public static URLUtilWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static URLUtilWrapper newInstance() {
    return new URLUtilWrapper();
  }

  private static final class InstanceHolder {
    private static final URLUtilWrapper_Factory INSTANCE = new URLUtilWrapper_Factory();
  }
}
