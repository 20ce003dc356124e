package com.meltarix.portal.news;

import dagger.internal.Factory;

/**
 * Dagger factory for NewsIntentResolver, which has no dependencies. The resolver is not public, so
 * the factory hands it out as Object.
 */
@SuppressWarnings("rawtypes")
public final class NewsIntentResolver_Factory implements Factory {

  @Override
  public Object get() {
    return newInstance();
  }

  public static NewsIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Object newInstance() {
    return new NewsIntentResolver();
  }

  private static final class InstanceHolder {
    private static final NewsIntentResolver_Factory INSTANCE = new NewsIntentResolver_Factory();
  }
}
