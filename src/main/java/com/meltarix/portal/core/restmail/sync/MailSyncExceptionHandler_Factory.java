/*
 * Supplies MailSyncExceptionHandler objects to Dagger. The factory holds no state, so create
 * returns one shared instance kept in a lazily loaded holder class. get and newInstance, by
 * contrast, build a new handler on every call.
 */
package com.meltarix.portal.core.restmail.sync;

import dagger.internal.Factory;

public final class MailSyncExceptionHandler_Factory implements Factory<MailSyncExceptionHandler> {
  @Override
  public MailSyncExceptionHandler get() {
    return newInstance();
  }

  public static MailSyncExceptionHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailSyncExceptionHandler newInstance() {
    return new MailSyncExceptionHandler();
  }

  private static final class InstanceHolder {
    private static final MailSyncExceptionHandler_Factory INSTANCE = new MailSyncExceptionHandler_Factory();
  }
}
