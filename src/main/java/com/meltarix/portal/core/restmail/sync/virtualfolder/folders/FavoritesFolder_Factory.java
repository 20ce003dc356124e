/*
 * Supplies FavoritesFolder objects, which need no dependencies. create hands out one shared
 * factory held in a lazily loaded holder class, while get and newInstance build a new
 * FavoritesFolder on every call.
 */
package com.meltarix.portal.core.restmail.sync.virtualfolder.folders;

import dagger.internal.Factory;

/**
 * Suppresses unchecked and raw type warnings for the class. The code here declares no Providers at
 * all.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FavoritesFolder_Factory implements Factory<FavoritesFolder> {
  @Override
  public FavoritesFolder get() {
    return newInstance();
  }

  public static FavoritesFolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoritesFolder newInstance() {
    return new FavoritesFolder();
  }

  private static final class InstanceHolder {
    private static final FavoritesFolder_Factory INSTANCE = new FavoritesFolder_Factory();
  }
}
