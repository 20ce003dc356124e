/*
 * Dagger factory whose get() builds a new UnifiedInboxFolder each time, while create() hands out
 * one shared factory that the holder class creates on first use.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UnifiedInboxFolder_Factory implements Factory<UnifiedInboxFolder> {
  @Override
  public UnifiedInboxFolder get() {
    return newInstance();
  }

  public static UnifiedInboxFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UnifiedInboxFolder newInstance() {
    return new UnifiedInboxFolder();
  }

  private static final class InstanceHolder {
    private static final UnifiedInboxFolder_Factory INSTANCE = new UnifiedInboxFolder_Factory();
  }
}
