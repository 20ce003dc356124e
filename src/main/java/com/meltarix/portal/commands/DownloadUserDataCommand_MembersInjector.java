/*
 * Sets the two injected fields of a DownloadUserDataCommand. create stores the providers, and
 * injectMembers asks each provider for a value at that moment and hands it to the matching static
 * setter. The static setters write the fields directly, which is why those fields are not private
 * and sit in the same package.
 */
package com.meltarix.portal.commands;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadUserDataCommand_MembersInjector implements MembersInjector<DownloadUserDataCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  public DownloadUserDataCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DownloadUserDataCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider) {
    return new DownloadUserDataCommand_MembersInjector(mailCommunicatorProviderProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DownloadUserDataCommand instance) {
    // Each call of injectMembers calls get() again, so whether two commands share an instance
    // depends on the bindings behind the providers.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailCommunicatorProvider(DownloadUserDataCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(DownloadUserDataCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
