/*
 * Dagger factory for the handler, whose constructor takes no arguments: create() returns one
 * shared factory, and each get() still builds a new handler.
 */
package com.meltarix.portal.queue;

import dagger.internal.Factory;

public final class MailOperationQueueDependencyHandler_Factory implements Factory<MailOperationQueueDependencyHandler> {
  @Override
  public MailOperationQueueDependencyHandler get() {
    return newInstance();
  }

  public static MailOperationQueueDependencyHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailOperationQueueDependencyHandler newInstance() {
    return new MailOperationQueueDependencyHandler();
  }

  /**
   * The JVM initializes this holder, and with it INSTANCE, only when create() first touches it.
   */
  private static final class InstanceHolder {
    private static final MailOperationQueueDependencyHandler_Factory INSTANCE = new MailOperationQueueDependencyHandler_Factory();
  }
}
