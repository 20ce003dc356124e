/*
 * A Dagger Factory for DraftItemConverter. create returns one shared factory, while get builds a
 * new converter on each call.
 */
package com.meltarix.portal.mail.maillist.ui.converter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DraftItemConverter_Factory implements Factory<DraftItemConverter> {
  @Override
  public DraftItemConverter get() {
    return newInstance();
  }

  public static DraftItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DraftItemConverter newInstance() {
    return new DraftItemConverter();
  }

  // The holder builds the single factory only on the first call to create.
  private static final class InstanceHolder {
    private static final DraftItemConverter_Factory INSTANCE = new DraftItemConverter_Factory();
  }
}
