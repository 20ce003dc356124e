/*
 * There are no providers to hold, so create hands out one shared factory, while each get still
 * builds a new MailIntentResolver.
 */
package com.meltarix.portal.modules;

import dagger.internal.Factory;

/**
 * Dagger factory for MailIntentResolver, which has no dependencies.
 */
public final class MailIntentResolver_Factory implements Factory<MailIntentResolver> {

  @Override
  public MailIntentResolver get() {
    return newInstance();
  }

  public static MailIntentResolver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailIntentResolver newInstance() {
    return new MailIntentResolver();
  }

  /**
   * The holder class creates the single factory lazily, and thread-safely, the first time create
   * is used.
   */
  private static final class InstanceHolder {
    private static final MailIntentResolver_Factory INSTANCE = new MailIntentResolver_Factory();
  }
}
