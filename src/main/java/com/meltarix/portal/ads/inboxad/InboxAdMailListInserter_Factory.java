/*
 * Supplies InboxAdMailListInserter to Dagger. The inserter takes no dependencies, so each get()
 * builds a new one, while create() always returns the same single factory object.
 */
package com.meltarix.portal.ads.inboxad;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InboxAdMailListInserter_Factory implements Factory<InboxAdMailListInserter> {
  @Override
  public InboxAdMailListInserter get() {
    return newInstance();
  }

  public static InboxAdMailListInserter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InboxAdMailListInserter newInstance() {
    return new InboxAdMailListInserter();
  }

  // The holder class creates the shared factory only when create() first reads INSTANCE, and the
  // JVM's class initialisation makes that happen once.
  private static final class InstanceHolder {
    private static final InboxAdMailListInserter_Factory INSTANCE = new InboxAdMailListInserter_Factory();
  }
}
