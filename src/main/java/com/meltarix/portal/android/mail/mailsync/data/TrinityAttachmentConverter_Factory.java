/*
 * Dagger factory for the dependency-free TrinityAttachmentConverter: create returns one shared
 * factory, while get builds a new converter on every call.
 */
package com.meltarix.portal.android.mail.mailsync.data;

import dagger.internal.Factory;

public final class TrinityAttachmentConverter_Factory implements Factory<TrinityAttachmentConverter> {
  @Override
  public TrinityAttachmentConverter get() {
    return newInstance();
  }

  public static TrinityAttachmentConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TrinityAttachmentConverter newInstance() {
    return new TrinityAttachmentConverter();
  }

  /**
   * Holder idiom: the shared factory is built once, when create first runs.
   */
  private static final class InstanceHolder {
    private static final TrinityAttachmentConverter_Factory INSTANCE = new TrinityAttachmentConverter_Factory();
  }
}
