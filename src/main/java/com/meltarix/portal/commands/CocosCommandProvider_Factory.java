/*
 * Builds CocosCommandProvider instances for Dagger from twelve providers. They cover the Android
 * Context and three config handlers: the main one, the onboarding wizard one and the FAQ one. The
 * rest are pay-mail and billing state, preferences, the app version code, the CoCoS bucket, app
 * monitoring, an OkHttpClient and the news push subscription worker's enqueuer. Construction only
 * stores the providers; get() resolves all twelve, once each, and hands them to newInstance, which
 * calls the CocosCommandProvider constructor. FAQConfigHandler and
 * CocosOnboardingWizardConfigHandler are the same types the two download commands persist through.
 * ConfigUpdater_Factory in turn takes a CocosCommandProvider provider.
 */
package com.meltarix.portal.commands;

import android.content.Context;

import com.meltarix.portal.CocosOnboardingWizardConfigHandler;
import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.appmon.MailAppMonProxy;
import com.meltarix.portal.billing.BillingUserInventory;
import com.meltarix.portal.cocosconfig.CocosBucketProvider;
import com.meltarix.portal.cocosconfig.CocosConfigHandler;
import com.meltarix.portal.cocosconfig.faq.FAQConfigHandler;
import com.meltarix.portal.helper.VersionCodeProvider;
import com.meltarix.portal.manager.PayMailManager;
import com.meltarix.portal.worker.NewsPushSubscriptionUpdateWorker;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * As a Dagger Factory it gives the object graph a get() to call whenever a CocosCommandProvider is
 * needed. It keeps no built instance between calls.
 */
public final class CocosCommandProvider_Factory implements Factory<CocosCommandProvider> {
  private final Provider<Context> contextProvider;

  /**
   * Handler for the main CoCoS config. The onboarding wizard and FAQ handlers follow as separate
   * providers, one per downloaded document.
   */
  private final Provider<CocosConfigHandler> cocosConfigHandlerProvider;

  private final Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider;

  private final Provider<FAQConfigHandler> faqConfigHandlerProvider;

  private final Provider<PayMailManager> payMailManagerProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<VersionCodeProvider> versionCodeProviderProvider;

  private final Provider<CocosBucketProvider> cocosBucketProviderProvider;

  private final Provider<MailAppMonProxy> mailAppMonProxyProvider;

  private final Provider<BillingUserInventory> billingUserInventoryProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * The worker's nested Enqueuer type is what gets injected here, not the worker itself.
   */
  private final Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider;

  /**
   * Only stores the twelve references. Resolving them here would build every dependency before a
   * CocosCommandProvider is ever asked for.
   */
  public CocosCommandProvider_Factory(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    this.contextProvider = contextProvider;
    this.cocosConfigHandlerProvider = cocosConfigHandlerProvider;
    this.cocosOnboardingWizardConfigHandlerProvider = cocosOnboardingWizardConfigHandlerProvider;
    this.faqConfigHandlerProvider = faqConfigHandlerProvider;
    this.payMailManagerProvider = payMailManagerProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionCodeProviderProvider = versionCodeProviderProvider;
    this.cocosBucketProviderProvider = cocosBucketProviderProvider;
    this.mailAppMonProxyProvider = mailAppMonProxyProvider;
    this.billingUserInventoryProvider = billingUserInventoryProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.newsPushSubscriptionUpdateWorkerEnqueuerProvider = newsPushSubscriptionUpdateWorkerEnqueuerProvider;
  }

  @Override
  public CocosCommandProvider get() {
    // Providers are resolved left to right in parameter order. One that throws stops the call
    // before the constructor runs, and this call does not use the objects resolved before it.
    return newInstance(contextProvider.get(), cocosConfigHandlerProvider.get(), cocosOnboardingWizardConfigHandlerProvider.get(), faqConfigHandlerProvider.get(), payMailManagerProvider.get(), preferencesProvider.get(), versionCodeProviderProvider.get(), cocosBucketProviderProvider.get(), mailAppMonProxyProvider.get(), billingUserInventoryProvider.get(), okHttpClientProvider.get(), newsPushSubscriptionUpdateWorkerEnqueuerProvider.get());
  }

  /**
   * Equivalent to the constructor: twelve providers in the same order.
   */
  public static CocosCommandProvider_Factory create(Provider<Context> contextProvider,
      Provider<CocosConfigHandler> cocosConfigHandlerProvider,
      Provider<CocosOnboardingWizardConfigHandler> cocosOnboardingWizardConfigHandlerProvider,
      Provider<FAQConfigHandler> faqConfigHandlerProvider,
      Provider<PayMailManager> payMailManagerProvider,
      Provider<Preferences> preferencesProvider,
      Provider<VersionCodeProvider> versionCodeProviderProvider,
      Provider<CocosBucketProvider> cocosBucketProviderProvider,
      Provider<MailAppMonProxy> mailAppMonProxyProvider,
      Provider<BillingUserInventory> billingUserInventoryProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<NewsPushSubscriptionUpdateWorker.Enqueuer> newsPushSubscriptionUpdateWorkerEnqueuerProvider) {
    return new CocosCommandProvider_Factory(contextProvider, cocosConfigHandlerProvider, cocosOnboardingWizardConfigHandlerProvider, faqConfigHandlerProvider, payMailManagerProvider, preferencesProvider, versionCodeProviderProvider, cocosBucketProviderProvider, mailAppMonProxyProvider, billingUserInventoryProvider, okHttpClientProvider, newsPushSubscriptionUpdateWorkerEnqueuerProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller holding them can make a
   * CocosCommandProvider without providers. Each call makes a new one.
   */
  public static CocosCommandProvider newInstance(Context context,
      CocosConfigHandler cocosConfigHandler,
      CocosOnboardingWizardConfigHandler cocosOnboardingWizardConfigHandler,
      FAQConfigHandler faqConfigHandler,
      PayMailManager payMailManager,
      Preferences preferences,
      VersionCodeProvider versionCodeProvider,
      CocosBucketProvider cocosBucketProvider,
      MailAppMonProxy mailAppMonProxy,
      BillingUserInventory billingUserInventory,
      OkHttpClient okHttpClient,
      NewsPushSubscriptionUpdateWorker.Enqueuer newsPushSubscriptionUpdateWorkerEnqueuer) {
    // The argument order mirrors the constructor's parameters. Changing those parameters means
    // changing this call, get(), create and the fields together.
    return new CocosCommandProvider(context, cocosConfigHandler, cocosOnboardingWizardConfigHandler, faqConfigHandler, payMailManager, preferences, versionCodeProvider, cocosBucketProvider, mailAppMonProxy, billingUserInventory, okHttpClient, newsPushSubscriptionUpdateWorkerEnqueuer);
  }
}
