/*
 * Lets Dagger build a CommandFactory from three providers. create wraps the providers, and get
 * resolves each one and passes the three values to newInstance. newInstance calls the constructor
 * directly, so code holding plain values can build a CommandFactory without providers.
 */
package com.meltarix.portal.commands.mail;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Every get() creates a new CommandFactory; the component wraps it in DoubleCheck.
 */
public final class CommandFactory_Factory implements Factory<CommandFactory> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<RxCommandExecutor> commandExecutorProvider;

  public CommandFactory_Factory(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider, Provider<RxCommandExecutor> commandExecutorProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandExecutorProvider = commandExecutorProvider;
  }

  @Override
  public CommandFactory get() {
    // The providers are resolved in constructor argument order: the mail provider client,
    // preferences, then the command executor.
    return newInstance(mailProviderClientProvider.get(), preferencesProvider.get(), commandExecutorProvider.get());
  }

  public static CommandFactory_Factory create(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<Preferences> preferencesProvider, Provider<RxCommandExecutor> commandExecutorProvider) {
    return new CommandFactory_Factory(mailProviderClientProvider, preferencesProvider, commandExecutorProvider);
  }

  /**
   * Being static, it needs no factory instance; get() is only a wrapper that supplies its
   * arguments.
   */
  public static CommandFactory newInstance(MailProviderClient mailProviderClient, Preferences preferences,
      RxCommandExecutor commandExecutor) {
    return new CommandFactory(mailProviderClient, preferences, commandExecutor);
  }
}
