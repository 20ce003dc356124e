/*
 * A Dagger Factory for OutboxItemConverter. create returns one shared factory, while get builds a
 * new converter on each call.
 */
package com.meltarix.portal.mail.maillist.ui.converter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OutboxItemConverter_Factory implements Factory<OutboxItemConverter> {
  @Override
  public OutboxItemConverter get() {
    return newInstance();
  }

  public static OutboxItemConverter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OutboxItemConverter newInstance() {
    return new OutboxItemConverter();
  }

  // The holder builds the single factory only on the first call to create.
  private static final class InstanceHolder {
    private static final OutboxItemConverter_Factory INSTANCE = new OutboxItemConverter_Factory();
  }
}
