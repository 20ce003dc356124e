/*
 * Dagger factory for MailBodyDownloader. The constructor and create only keep the five providers.
 * Each get() asks every provider for a value and passes the values, in constructor order, to
 * newInstance. So each call builds a new downloader, while its arguments are only as shared as
 * their providers make them.
 */
package com.meltarix.portal.ui.maildetails;

import com.meltarix.portal.android.lib.commands.RxCommandExecutor;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Provider for MailBodyDownloader. This class does no caching itself.
 */
public final class MailBodyDownloader_Factory implements Factory<MailBodyDownloader> {
  /**
   * Providers are held instead of values, so nothing is resolved until get() is called.
   */
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<RxCommandExecutor> rxCommandExecutorProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  /**
   * All five parameters have distinct Provider types, so passing them out of order fails to
   * compile.
   */
  public MailBodyDownloader_Factory(Provider<MailProviderClient> mailProviderClientProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<CommandFactory> commandFactoryProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<MailRepository> mailRepositoryProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.rxCommandExecutorProvider = rxCommandExecutorProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
  }

  @Override
  public MailBodyDownloader get() {
    // Providers are asked in parameter order; if one throws, no downloader is built.
    return newInstance(mailProviderClientProvider.get(), rxCommandExecutorProvider.get(), commandFactoryProvider.get(), connectivityManagerWrapperProvider.get(), mailRepositoryProvider.get());
  }

  public static MailBodyDownloader_Factory create(Provider<MailProviderClient> mailProviderClientProvider, Provider<RxCommandExecutor> rxCommandExecutorProvider, Provider<CommandFactory> commandFactoryProvider, Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider, Provider<MailRepository> mailRepositoryProvider) {
    return new MailBodyDownloader_Factory(mailProviderClientProvider, rxCommandExecutorProvider, commandFactoryProvider, connectivityManagerWrapperProvider, mailRepositoryProvider);
  }

  /**
   * Builds straight from values and skips the providers; the argument order is that of
   * MailBodyDownloader's constructor.
   */
  public static MailBodyDownloader newInstance(MailProviderClient mailProviderClient, RxCommandExecutor rxCommandExecutor, CommandFactory commandFactory, ConnectivityManagerWrapper connectivityManagerWrapper, MailRepository mailRepository) {
    return new MailBodyDownloader(mailProviderClient, rxCommandExecutor, commandFactory, connectivityManagerWrapper, mailRepository);
  }
}
