/*
 * Dagger factory for MailComposeStarter, which takes no dependencies. get() makes a new starter
 * each time, and create() returns one lazily built factory shared through the holder class.
 */
package com.meltarix.portal.ui.maillist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MailComposeStarter_Factory implements Factory<MailComposeStarter> {
  @Override
  public MailComposeStarter get() {
    return newInstance();
  }

  public static MailComposeStarter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailComposeStarter newInstance() {
    return new MailComposeStarter();
  }

  private static final class InstanceHolder {
    private static final MailComposeStarter_Factory INSTANCE = new MailComposeStarter_Factory();
  }
}
