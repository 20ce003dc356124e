/*
 * Dagger factory for MailPrinter, which has no dependencies: create always returns the one factory
 * held by InstanceHolder, built on first use, while get and newInstance each make a new
 * MailPrinter.
 */
package com.meltarix.portal.ui.maildetails;

import dagger.internal.Factory;

/**
 * Provider for MailPrinter. This class does no caching itself.
 */
public final class MailPrinter_Factory implements Factory<MailPrinter> {
  @Override
  public MailPrinter get() {
    return newInstance();
  }

  public static MailPrinter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MailPrinter newInstance() {
    return new MailPrinter();
  }

  private static final class InstanceHolder {
    private static final MailPrinter_Factory INSTANCE = new MailPrinter_Factory();
  }
}
