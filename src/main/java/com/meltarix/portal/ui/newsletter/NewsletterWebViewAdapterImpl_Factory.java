/*
 * Builds NewsletterWebViewAdapterImpl objects for Dagger from twelve providers, one per
 * constructor parameter. create or the constructor stores the providers. get() then asks each
 * provider for a value and passes all twelve to newInstance, which calls the adapter's constructor
 * in the same positional order. Nothing is cached here, so every get() yields a new adapter, with
 * whatever dependencies the providers return at that moment.
 */
package com.meltarix.portal.ui.newsletter;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.ads.ApplicationHelper;
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository;
import com.meltarix.portal.database.repositories.MailRepository;
import com.meltarix.portal.mail.maillist.MailListModuleAdapter;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.ui.maillist.MailComposeStarter;
import com.meltarix.portal.ui.search.SearchRepo;
import com.meltarix.portal.ui.utils.WebviewDayNightHandler;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NewsletterWebViewAdapterImpl_Factory implements Factory<NewsletterWebViewAdapterImpl> {
  /**
   * Fields keep the order of the adapter's constructor parameters, and get(), create and
   * newInstance all repeat that order. A new dependency needs an entry in each of them at the same
   * position.
   */
  private final Provider<MailComposeStarter> mailComposeStarterProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * A Provider of a MailCommunicatorProvider, hence the doubled name. The adapter receives the
   * MailCommunicatorProvider itself, not a communicator.
   */
  private final Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider;

  private final Provider<MailRepository> mailRepositoryProvider;

  private final Provider<SearchRepo> searchRepoProvider;

  private final Provider<CrashManager> crashManagerProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<ApplicationHelper> applicationHelperProvider;

  /**
   * Typed as the MailListModuleAdapter interface, unlike the fragment injector, which takes
   * MailListModuleAdapterImpl. Whatever the graph binds to the interface is what the adapter gets.
   */
  private final Provider<MailListModuleAdapter> mailListModuleAdapterProvider;

  private final Provider<VirtualFolderRepository> virtualFolderRepositoryProvider;

  private final Provider<WebviewDayNightHandler> webViewDayNightHandlerProvider;

  /**
   * Stores the providers without reading or checking them. A null provider only surfaces as a
   * NullPointerException on the first get().
   */
  public NewsletterWebViewAdapterImpl_Factory(Provider<MailComposeStarter> mailComposeStarterProvider, Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider, Provider<CrashManager> crashManagerProvider, Provider<TrackingModulePlugin> trackingModulePluginProvider, Provider<PayMailManager> payMailManagerProvider, Provider<ApplicationHelper> applicationHelperProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider, Provider<WebviewDayNightHandler> webViewDayNightHandlerProvider) {
    this.mailComposeStarterProvider = mailComposeStarterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailCommunicatorProviderProvider = mailCommunicatorProviderProvider;
    this.mailRepositoryProvider = mailRepositoryProvider;
    this.searchRepoProvider = searchRepoProvider;
    this.crashManagerProvider = crashManagerProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.applicationHelperProvider = applicationHelperProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.virtualFolderRepositoryProvider = virtualFolderRepositoryProvider;
    this.webViewDayNightHandlerProvider = webViewDayNightHandlerProvider;
  }

  /**
   * Java evaluates the get() arguments left to right. If one provider throws, the later providers
   * are never asked and no adapter is built.
   */
  @Override
  public NewsletterWebViewAdapterImpl get() {
    return newInstance(mailComposeStarterProvider.get(), preferencesProvider.get(), mailCommunicatorProviderProvider.get(), mailRepositoryProvider.get(), searchRepoProvider.get(), crashManagerProvider.get(), trackingModulePluginProvider.get(), payMailManagerProvider.get(), applicationHelperProvider.get(), mailListModuleAdapterProvider.get(), virtualFolderRepositoryProvider.get(), webViewDayNightHandlerProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor with the same argument order.
   */
  public static NewsletterWebViewAdapterImpl_Factory create(Provider<MailComposeStarter> mailComposeStarterProvider, Provider<Preferences> preferencesProvider, Provider<MailCommunicatorProvider> mailCommunicatorProviderProvider, Provider<MailRepository> mailRepositoryProvider, Provider<SearchRepo> searchRepoProvider, Provider<CrashManager> crashManagerProvider, Provider<TrackingModulePlugin> trackingModulePluginProvider, Provider<PayMailManager> payMailManagerProvider, Provider<ApplicationHelper> applicationHelperProvider, Provider<MailListModuleAdapter> mailListModuleAdapterProvider, Provider<VirtualFolderRepository> virtualFolderRepositoryProvider, Provider<WebviewDayNightHandler> webViewDayNightHandlerProvider) {
    return new NewsletterWebViewAdapterImpl_Factory(mailComposeStarterProvider, preferencesProvider, mailCommunicatorProviderProvider, mailRepositoryProvider, searchRepoProvider, crashManagerProvider, trackingModulePluginProvider, payMailManagerProvider, applicationHelperProvider, mailListModuleAdapterProvider, virtualFolderRepositoryProvider, webViewDayNightHandlerProvider);
  }

  /**
   * Builds the adapter from ready values with no provider involved, so a caller that already holds
   * every dependency can construct it directly. Each parameter is passed through unchanged.
   */
  public static NewsletterWebViewAdapterImpl newInstance(MailComposeStarter mailComposeStarter, Preferences preferences, MailCommunicatorProvider mailCommunicatorProvider, MailRepository mailRepository, SearchRepo searchRepo, CrashManager crashManager, TrackingModulePlugin trackingModulePlugin, PayMailManager payMailManager, ApplicationHelper applicationHelper, MailListModuleAdapter mailListModuleAdapter, VirtualFolderRepository virtualFolderRepository, WebviewDayNightHandler webViewDayNightHandler) {
    return new NewsletterWebViewAdapterImpl(mailComposeStarter, preferences, mailCommunicatorProvider, mailRepository, searchRepo, crashManager, trackingModulePlugin, payMailManager, applicationHelper, mailListModuleAdapter, virtualFolderRepository, webViewDayNightHandler);
  }
}
