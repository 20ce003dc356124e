/*
 * Builds MailComposeModulePlugin objects for Dagger from thirteen injected providers. The static
 * create method wraps the providers in a factory, which only stores them. Each call to get then
 * resolves twelve of them at once and passes the values, plus a lazily wrapped database provider,
 * through newInstance into the plugin constructor. newInstance can also be called directly with
 * ready values, skipping the providers.
 */
package com.meltarix.portal.core;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.commands.mail.CommandFactory;
import com.meltarix.portal.database.repositories.AttachmentRepository;
import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.helper.ConnectivityManagerWrapper;
import com.meltarix.portal.iap.EntryPointProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.service.PersistentCommandEnqueuer;
import com.meltarix.portal.ui.pinlock.PinLockManager;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MailComposeModulePlugin_Factory implements Factory<MailComposeModulePlugin> {
  /**
   * Providers are held rather than the values they supply, so nothing is resolved until get runs;
   * every field is final and set once in the constructor.
   */
  private final Provider<MailDatabase> mailDatabaseProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<CommandFactory> commandFactoryProvider;

  private final Provider<PersistentCommandEnqueuer> commandEnqueuerProvider;

  private final Provider<AttachmentRepository> attachmentRepositoryProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<PinLockManager> pinLockManagerProvider;

  private final Provider<Context> applicationContextProvider;

  private final Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider;

  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<WebviewDayNightHandler> dayNightHandlerProvider;

  private final Provider<EntryPointProvider> entryPointProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Takes the providers in the same order as create and newInstance; the constructor only stores
   * them, so building the factory creates no dependency.
   */
  public MailComposeModulePlugin_Factory(
      Provider<MailDatabase> mailDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.mailDatabaseProvider = mailDatabaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.commandFactoryProvider = commandFactoryProvider;
    this.commandEnqueuerProvider = commandEnqueuerProvider;
    this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.pinLockManagerProvider = pinLockManagerProvider;
    this.applicationContextProvider = applicationContextProvider;
    this.connectivityManagerWrapperProvider = connectivityManagerWrapperProvider;
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.dayNightHandlerProvider = dayNightHandlerProvider;
    this.entryPointProvider = entryPointProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  /**
   * Each call constructs a new plugin; the factory itself caches no plugin between calls.
   */
  @Override
  public MailComposeModulePlugin get() {
    // DoubleCheck.lazy turns the database provider into a Lazy that calls the provider at most
    // once, on the plugin's first get, and then returns the cached value, so obtaining the
    // database is deferred until the plugin needs it. All other providers are invoked right here,
    // in argument order, and an exception from any of them aborts construction.
    return newInstance(DoubleCheck.lazy(mailDatabaseProvider), preferencesProvider.get(), commandFactoryProvider.get(), commandEnqueuerProvider.get(), attachmentRepositoryProvider.get(), payMailManagerProvider.get(), pinLockManagerProvider.get(), applicationContextProvider.get(), connectivityManagerWrapperProvider.get(), mailCommunicatorProvider.get(), dayNightHandlerProvider.get(), entryPointProvider.get(), featureManagerProvider.get());
  }

  /**
   * Static way to obtain the factory; it does the same as calling the constructor with the same
   * thirteen providers.
   */
  public static MailComposeModulePlugin_Factory create(
      Provider<MailDatabase> mailDatabaseProvider, Provider<Preferences> preferencesProvider,
      Provider<CommandFactory> commandFactoryProvider,
      Provider<PersistentCommandEnqueuer> commandEnqueuerProvider,
      Provider<AttachmentRepository> attachmentRepositoryProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<PinLockManager> pinLockManagerProvider,
      Provider<Context> applicationContextProvider,
      Provider<ConnectivityManagerWrapper> connectivityManagerWrapperProvider,
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<WebviewDayNightHandler> dayNightHandlerProvider,
      Provider<EntryPointProvider> entryPointProvider,
      Provider<FeatureManager> featureManagerProvider) {
    // Passes the providers straight through without resolving or checking them, so a null provider
    // only surfaces when get runs.
    return new MailComposeModulePlugin_Factory(mailDatabaseProvider, preferencesProvider, commandFactoryProvider, commandEnqueuerProvider, attachmentRepositoryProvider, payMailManagerProvider, pinLockManagerProvider, applicationContextProvider, connectivityManagerWrapperProvider, mailCommunicatorProvider, dayNightHandlerProvider, entryPointProvider, featureManagerProvider);
  }

  /**
   * Builds the plugin from already resolved values, except the database, which is still passed as
   * a Lazy so its value is fetched only when the plugin first asks for it. The parameter order
   * must match both the plugin constructor and the call in get.
   */
  public static MailComposeModulePlugin newInstance(Lazy<MailDatabase> mailDatabase,
      Preferences preferences, CommandFactory commandFactory,
      PersistentCommandEnqueuer commandEnqueuer, AttachmentRepository attachmentRepository,
      PayMailManager payMailManager, PinLockManager pinLockManager, Context applicationContext,
      ConnectivityManagerWrapper connectivityManagerWrapper,
      MailCommunicatorProvider mailCommunicatorProvider, WebviewDayNightHandler dayNightHandler,
      EntryPointProvider entryPointProvider, FeatureManager featureManager) {
    return new MailComposeModulePlugin(mailDatabase, preferences, commandFactory, commandEnqueuer, attachmentRepository, payMailManager, pinLockManager, applicationContext, connectivityManagerWrapper, mailCommunicatorProvider, dayNightHandler, entryPointProvider, featureManager);
  }
}
