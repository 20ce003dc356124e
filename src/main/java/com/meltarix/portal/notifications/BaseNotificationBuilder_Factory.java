/*
 * Supplies BaseNotificationBuilder instances to Dagger. One factory object, created lazily by the
 * holder class, serves all requests, and each get() builds a new builder since it needs no
 * dependencies.
 */
package com.meltarix.portal.notifications;

import dagger.internal.Factory;

public final class BaseNotificationBuilder_Factory implements Factory<BaseNotificationBuilder> {
  @Override
  public BaseNotificationBuilder get() {
    return newInstance();
  }

  public static BaseNotificationBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseNotificationBuilder newInstance() {
    return new BaseNotificationBuilder();
  }

  private static final class InstanceHolder {
    private static final BaseNotificationBuilder_Factory INSTANCE = new BaseNotificationBuilder_Factory();
  }
}
