/*
 * Dagger factory for DraftListItemClickExecutor. Each get() asks the held provider for a
 * MailComposeStarter and builds a new executor around it through newInstance.
 */
package com.meltarix.portal.ui.maillist.moduleconnector.drafts;

import com.meltarix.portal.ui.maillist.MailComposeStarter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DraftListItemClickExecutor_Factory implements Factory<DraftListItemClickExecutor> {
  /**
   * Whether executors share one starter depends on this provider. MailComposeStarter_Factory.get()
   * itself returns a new starter each time.
   */
  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  public DraftListItemClickExecutor_Factory(Provider<MailComposeStarter> mailComposeStarterProvider) {
    this.mailComposeStarterProvider = mailComposeStarterProvider;
  }

  @Override
  public DraftListItemClickExecutor get() {
    return newInstance(mailComposeStarterProvider.get());
  }

  public static DraftListItemClickExecutor_Factory create(Provider<MailComposeStarter> mailComposeStarterProvider) {
    return new DraftListItemClickExecutor_Factory(mailComposeStarterProvider);
  }

  public static DraftListItemClickExecutor newInstance(MailComposeStarter mailComposeStarter) {
    return new DraftListItemClickExecutor(mailComposeStarter);
  }
}
