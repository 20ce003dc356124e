/*
 * Sets the two injected fields of a PacsRequestWorker from providers it holds since construction.
 * injectMembers asks each provider for a value at that moment and hands it to the matching static
 * setter, which only assigns the field. The static setters can also be called alone with a value
 * the caller already has.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PacsRequestWorker_MembersInjector implements MembersInjector<PacsRequestWorker> {
  /**
   * Read once per injectMembers call, so each injected worker gets whatever this provider returns
   * at that time.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  public PacsRequestWorker_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PacsRequestWorker> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider,
      Provider<Preferences> preferencesProvider) {
    return new PacsRequestWorker_MembersInjector(mailCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PacsRequestWorker instance) {
    // The mail communicator provider is set before preferences, and neither setter checks for
    // null.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailCommunicatorProvider(PacsRequestWorker instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(PacsRequestWorker instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
