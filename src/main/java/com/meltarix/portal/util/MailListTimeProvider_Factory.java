/*
 * Supplies MailListTimeProvider objects. create returns the single factory kept in InstanceHolder,
 * while get and newInstance make a new stateless provider on every call.
 */
package com.meltarix.portal.util;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailListTimeProvider_Factory implements Factory<MailListTimeProvider> {
  @Override
  public MailListTimeProvider get() {
    return newInstance();
  }

  public static MailListTimeProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailListTimeProvider newInstance() {
    return new MailListTimeProvider();
  }

  private static final class InstanceHolder {
    private static final MailListTimeProvider_Factory INSTANCE = new MailListTimeProvider_Factory();
  }
}
