package com.meltarix.portal.commands.mail.rest;

import android.content.Context;
import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.database.providers.clients.MailProviderClient;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.network.MailCommunicatorProvider;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class DownloadBodyRestCommand_MembersInjector implements MembersInjector<DownloadBodyRestCommand> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailAppMonProxy> appMonProxyProvider;

  private final Provider<Tracker> trackerProvider;

  public DownloadBodyRestCommand_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailRepository> mailRepositoryProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailAppMonProxy> appMonProxyProvider, Provider<Tracker> trackerProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.contextProvider = contextProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.appMonProxyProvider = appMonProxyProvider;
    this.trackerProvider = trackerProvider;
  }

  public static MembersInjector<DownloadBodyRestCommand> create(Provider<MailProviderClient> mailProviderClientProvider, Provider<MailRepository> mailRepositoryProvider, Provider<Context> contextProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailAppMonProxy> appMonProxyProvider, Provider<Tracker> trackerProvider) {
    return new DownloadBodyRestCommand_MembersInjector(mailProviderClientProvider, mailRepositoryProvider, contextProvider, mailCommunicatorProviderProvider, appMonProxyProvider, trackerProvider);
  }

  @Override
  public void injectMembers(DownloadBodyRestCommand instance) {
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectMailRepository(instance, mailRepositoryProvider.get());
    injectContext(instance, contextProvider.get());
    injectMailCommunicatorProvider(instance, mailCommunicatorProviderProvider.get());
    injectAppMonProxy(instance, appMonProxyProvider.get());
    injectTracker(instance, trackerProvider.get());
  }

  public static void injectMailProviderClient(DownloadBodyRestCommand instance, MailProviderClient mailProviderClient) {
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectMailRepository(DownloadBodyRestCommand instance, MailRepository mailRepository) {
    instance.mailRepository = mailRepository;
  }

  public static void injectContext(DownloadBodyRestCommand instance, Context context) {
    instance.context = context;
  }

  public static void injectMailCommunicatorProvider(DownloadBodyRestCommand instance, MailCommunicatorProvider mailCommunicatorProvider) {
    instance.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  public static void injectAppMonProxy(DownloadBodyRestCommand instance, MailAppMonProxy appMonProxy) {
    instance.appMonProxy = appMonProxy;
  }

  public static void injectTracker(DownloadBodyRestCommand instance, Tracker tracker) {
    instance.tracker = tracker;
  }
}
