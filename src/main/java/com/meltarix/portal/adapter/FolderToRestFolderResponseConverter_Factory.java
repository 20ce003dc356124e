/*
 * Dagger factory for FolderToRestFolderResponseConverter. The converter takes no dependencies, so
 * create always returns one shared factory, while get and newInstance build a new converter on
 * each call.
 */
package com.meltarix.portal.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FolderToRestFolderResponseConverter_Factory implements Factory<FolderToRestFolderResponseConverter> {
  @Override
  public FolderToRestFolderResponseConverter get() {
    return newInstance();
  }

  public static FolderToRestFolderResponseConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FolderToRestFolderResponseConverter newInstance() {
    return new FolderToRestFolderResponseConverter();
  }

  // The shared factory is created when create first touches this holder class, through the JVM's
  // lazy class initialization.
  private static final class InstanceHolder {
    private static final FolderToRestFolderResponseConverter_Factory INSTANCE = new FolderToRestFolderResponseConverter_Factory();
  }
}
