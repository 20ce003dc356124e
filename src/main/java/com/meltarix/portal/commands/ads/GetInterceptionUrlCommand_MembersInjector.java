/*
 * Fills the four injected fields of a GetInterceptionUrlCommand from providers held since create.
 * injectMembers pulls one value from each provider, in the order of the fields, and passes it to
 * the matching static setter. Each setter writes the non-private field of the command directly.
 */
package com.meltarix.portal.commands.ads;

import android.content.Context;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

public final class GetInterceptionUrlCommand_MembersInjector implements MembersInjector<GetInterceptionUrlCommand> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<Context> contextProvider;

  /**
   * The constructor only stores the providers; nothing is resolved until injectMembers runs.
   */
  public GetInterceptionUrlCommand_MembersInjector(Provider<OkHttpClient> okHttpClientProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.preferencesProvider = preferencesProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<GetInterceptionUrlCommand> create(Provider<OkHttpClient> okHttpClientProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<Preferences> preferencesProvider, Provider<Context> contextProvider) {
    return new GetInterceptionUrlCommand_MembersInjector(okHttpClientProvider, mailCommunicatorProviderProvider, preferencesProvider, contextProvider);
  }

  @Override
  public void injectMembers(GetInterceptionUrlCommand instance) {
    // Values come from get() on every call, so each injected command gets whatever its binding
    // hands out at that moment; this injector caches no value.
    injectOkHttpClient(instance, okHttpClientProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectContext(instance, contextProvider.get());
  }

  /**
   * All four setters are public and static, so a caller can set a single field without an injector
   * instance.
   */
  public static void injectOkHttpClient(GetInterceptionUrlCommand instance, OkHttpClient okHttpClient) {
    instance.okHttpClient = okHttpClient;
  }

  public static void injectMailCommunicatorProvider(GetInterceptionUrlCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectPreferences(GetInterceptionUrlCommand instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectContext(GetInterceptionUrlCommand instance, Context context) {
    instance.context = context;
  }
}
