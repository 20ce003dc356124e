/*
 * Injects GetBannerDebugCommand's three dependencies into its package-visible fields. The
 * constructor and create only store the providers, so none is asked for a value until
 * injectMembers runs. Each static setter writes a single field and can also be called on its own.
 */
package com.meltarix.portal.debug;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class GetBannerDebugCommand_MembersInjector implements MembersInjector<GetBannerDebugCommand> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public GetBannerDebugCommand_MembersInjector(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<GetBannerDebugCommand> create(Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new GetBannerDebugCommand_MembersInjector(mailCommunicatorProviderProvider, contextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(GetBannerDebugCommand instance) {
    // Fields are set in this order: communicator provider, context, preferences. If a provider's
    // get throws, the fields before it are already set and the later ones stay unset.
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectContext(instance, contextProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectMailCommunicatorProvider(GetBannerDebugCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectContext(GetBannerDebugCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectPreferences(GetBannerDebugCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
