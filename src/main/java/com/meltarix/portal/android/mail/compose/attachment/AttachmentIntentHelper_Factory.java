/*
 * Supplies AttachmentIntentHelper instances to Dagger. get and newInstance each build a new
 * helper, while create hands out one shared factory kept in a lazily loaded holder class.
 */
package com.meltarix.portal.android.mail.compose.attachment;

import dagger.internal.Factory;

public final class AttachmentIntentHelper_Factory implements Factory<AttachmentIntentHelper> {
  @Override
  public AttachmentIntentHelper get() {
    return newInstance();
  }

  public static AttachmentIntentHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AttachmentIntentHelper newInstance() {
    return new AttachmentIntentHelper();
  }

  private static final class InstanceHolder {
    private static final AttachmentIntentHelper_Factory INSTANCE = new AttachmentIntentHelper_Factory();
  }
}
