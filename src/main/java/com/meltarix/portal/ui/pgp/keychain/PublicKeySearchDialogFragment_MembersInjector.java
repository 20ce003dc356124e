package com.meltarix.portal.ui.pgp.keychain;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PublicKeySearchDialogFragment_MembersInjector implements MembersInjector<PublicKeySearchDialogFragment> {
  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  public PublicKeySearchDialogFragment_MembersInjector(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
  }

  public static MembersInjector<PublicKeySearchDialogFragment> create(Provider<Preferences> preferencesProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider) {
    return new PublicKeySearchDialogFragment_MembersInjector(preferencesProvider, mailCommunicatorProviderProvider);
  }

  @Override
  public void injectMembers(PublicKeySearchDialogFragment instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
  }

  public static void injectPreferences(PublicKeySearchDialogFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMailCommunicatorProvider(PublicKeySearchDialogFragment instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }
}
