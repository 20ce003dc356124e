/*
 * Supplies SmartInboxAccountBrandMatcher instances, which need no dependencies, through one shared
 * factory object.
 */
package com.meltarix.portal.ui.smartinbox;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SmartInboxAccountBrandMatcher_Factory implements Factory<SmartInboxAccountBrandMatcher> {
  @Override
  public SmartInboxAccountBrandMatcher get() {
    return newInstance();
  }

  public static SmartInboxAccountBrandMatcher_Factory create() {
    // The holder class is initialised on first use, which the JVM does once, so every caller
    // receives the same factory.
    return InstanceHolder.INSTANCE;
  }

  public static SmartInboxAccountBrandMatcher newInstance() {
    return new SmartInboxAccountBrandMatcher();
  }

  private static final class InstanceHolder {
    private static final SmartInboxAccountBrandMatcher_Factory INSTANCE = new SmartInboxAccountBrandMatcher_Factory();
  }
}
