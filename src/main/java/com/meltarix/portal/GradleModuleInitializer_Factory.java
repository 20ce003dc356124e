/*
 * Builds GradleModuleInitializer instances for Dagger. It holds one javax.inject.Provider for each
 * of the 22 constructor dependencies and resolves them only when an instance is requested. The
 * static create method wraps the providers in a factory, get pulls one value from every provider
 * in a fixed order and hands them to newInstance, and newInstance calls the
 * GradleModuleInitializer constructor directly. No state is shared beyond the final provider
 * fields, which are set once in the constructor and only read afterwards. Position is the contract
 * throughout: the parameter order of create, the constructor, get and newInstance must line up
 * with the GradleModuleInitializer constructor.
 */
package com.meltarix.portal;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.core.MailComposeModulePlugin;
import com.meltarix.portal.core.MailDraftSyncModuleAdapter;
import com.meltarix.portal.core.MailOutboxSyncModuleAdapter;
import com.meltarix.portal.core.MailPgpModulePlugin;
import com.meltarix.portal.core.MailSyncModuleAdapterImpl;
import com.meltarix.portal.core.SecurityVerificationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.AuthenticationModuleAdapterImpl;
import com.meltarix.portal.gradlemoduleadapter.DomainsModuleAdapter;
import com.meltarix.portal.gradlemoduleadapter.NetIdModuleAdapterImpl;
import com.meltarix.portal.trackandtrace.TrackAndTraceAdapter;
import com.meltarix.portal.tracking.TrackingModulePlugin;
import com.meltarix.portal.trackingcrashes.TrackingCrashesAdapterImpl;
import com.meltarix.portal.trusteddialog.TrustedDialogAdapter;
import com.meltarix.portal.ui.login.MailLoginAdapter;
import com.meltarix.portal.ui.maillist.MailListModuleAdapterImpl;
import com.meltarix.portal.ui.newsletter.LottieColorsProviderImpl;
import com.meltarix.portal.ui.newsletter.NewsletterWebViewAdapterImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import okhttp3.OkHttpClient;

/**
 * Implements dagger.internal.Factory, so a Dagger component can use it as a Provider of
 * GradleModuleInitializer. The factory keeps no cached instance, so every get call produces a new
 * GradleModuleInitializer object.
 */
public final class GradleModuleInitializer_Factory implements Factory<GradleModuleInitializer> {
  /**
   * Each field holds a provider rather than a value, so nothing is resolved when the factory is
   * built. A dependency is only obtained when get runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TrackingModulePlugin> trackingModulePluginProvider;

  /**
   * This field and nonRedirectOkHttpClientProvider both have the type Provider<OkHttpClient>, so
   * the compiler cannot catch them being swapped. They are kept apart only by their position in
   * every argument list, third and fourth respectively.
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Always passed fourth, right after okHttpClientProvider. Since the types are identical, only
   * its name and position tell the two clients apart.
   */
  private final Provider<OkHttpClient> nonRedirectOkHttpClientProvider;

  private final Provider<DomainsModuleAdapter> domainsModuleAdapterProvider;

  private final Provider<MailComposeModulePlugin> mailComposeModulePluginProvider;

  private final Provider<MailPgpModulePlugin> mailPgpModulePluginProvider;

  private final Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider;

  private final Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider;

  private final Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider;

  private final Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider;

  private final Provider<MailLoginAdapter> mailLoginAdapterProvider;

  private final Provider<TrustedDialogAdapter> trustedDialogAdapterProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider;

  private final Provider<NewsletterWebViewAdapterImpl> newsletterWebviewModuleAdapterProvider;

  /**
   * Despite the name, this holds a Provider<LottieColorsProviderImpl>. Calling get on it yields
   * the LottieColorsProviderImpl instance passed as the seventeenth constructor argument.
   */
  private final Provider<LottieColorsProviderImpl> lottieColorsProvider;

  private final Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider;

  /**
   * Supplies the CoroutineDispatcher given to GradleModuleInitializer as its nineteenth argument,
   * between securityVerificationModuleAdapter and netIdModuleAdapter.
   */
  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  private final Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider;

  private final Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterProvider;

  private final Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider;

  /**
   * Only stores the 22 providers, without calling any of them and without null checks. A null
   * provider is accepted here and only shows up as a NullPointerException the first time get
   * dereferences it.
   */
  public GradleModuleInitializer_Factory(Provider<Context> contextProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<DomainsModuleAdapter> domainsModuleAdapterProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<TrustedDialogAdapter> trustedDialogAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<NewsletterWebViewAdapterImpl> newsletterWebviewModuleAdapterProvider,
      Provider<LottieColorsProviderImpl> lottieColorsProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider) {
    this.contextProvider = contextProvider;
    this.trackingModulePluginProvider = trackingModulePluginProvider;
    this.okHttpClientProvider = okHttpClientProvider;
    this.nonRedirectOkHttpClientProvider = nonRedirectOkHttpClientProvider;
    this.domainsModuleAdapterProvider = domainsModuleAdapterProvider;
    this.mailComposeModulePluginProvider = mailComposeModulePluginProvider;
    this.mailPgpModulePluginProvider = mailPgpModulePluginProvider;
    this.mailDraftSyncModuleAdapterProvider = mailDraftSyncModuleAdapterProvider;
    this.mailOutboxSyncModuleAdapterProvider = mailOutboxSyncModuleAdapterProvider;
    this.mailSyncModuleAdapterProvider = mailSyncModuleAdapterProvider;
    this.trackAndTraceAdapterProvider = trackAndTraceAdapterProvider;
    this.mailLoginAdapterProvider = mailLoginAdapterProvider;
    this.trustedDialogAdapterProvider = trustedDialogAdapterProvider;
    this.preferencesProvider = preferencesProvider;
    this.mailListModuleAdapterProvider = mailListModuleAdapterProvider;
    this.newsletterWebviewModuleAdapterProvider = newsletterWebviewModuleAdapterProvider;
    this.lottieColorsProvider = lottieColorsProvider;
    this.securityVerificationModuleAdapterProvider = securityVerificationModuleAdapterProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
    this.netIdModuleAdapterProvider = netIdModuleAdapterProvider;
    this.trackingCrashesAdapterProvider = trackingCrashesAdapterProvider;
    this.authenticationModuleAdapterProvider = authenticationModuleAdapterProvider;
  }

  /**
   * Overrides Provider.get, which is the method Dagger calls whenever a GradleModuleInitializer is
   * needed from this binding.
   */
  @Override
  public GradleModuleInitializer get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, from
    // contextProvider to authenticationModuleAdapterProvider. If one of them throws, the later
    // ones are never called and no GradleModuleInitializer is built. Whether two get calls receive
    // the same dependency objects depends on each provider, not on this method.
    return newInstance(contextProvider.get(), trackingModulePluginProvider.get(), okHttpClientProvider.get(), nonRedirectOkHttpClientProvider.get(), domainsModuleAdapterProvider.get(), mailComposeModulePluginProvider.get(), mailPgpModulePluginProvider.get(), mailDraftSyncModuleAdapterProvider.get(), mailOutboxSyncModuleAdapterProvider.get(), mailSyncModuleAdapterProvider.get(), trackAndTraceAdapterProvider.get(), mailLoginAdapterProvider.get(), trustedDialogAdapterProvider.get(), preferencesProvider.get(), mailListModuleAdapterProvider.get(), newsletterWebviewModuleAdapterProvider.get(), lottieColorsProvider.get(), securityVerificationModuleAdapterProvider.get(), backgroundDispatcherProvider.get(), netIdModuleAdapterProvider.get(), trackingCrashesAdapterProvider.get(), authenticationModuleAdapterProvider.get());
  }

  /**
   * Static entry point for obtaining the factory. It forwards its arguments unchanged to the
   * constructor, so the same ordering rule applies: swapping the two OkHttpClient providers here
   * would still compile but would pass the wrong client.
   */
  public static GradleModuleInitializer_Factory create(Provider<Context> contextProvider,
      Provider<TrackingModulePlugin> trackingModulePluginProvider,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<OkHttpClient> nonRedirectOkHttpClientProvider,
      Provider<DomainsModuleAdapter> domainsModuleAdapterProvider,
      Provider<MailComposeModulePlugin> mailComposeModulePluginProvider,
      Provider<MailPgpModulePlugin> mailPgpModulePluginProvider,
      Provider<MailDraftSyncModuleAdapter> mailDraftSyncModuleAdapterProvider,
      Provider<MailOutboxSyncModuleAdapter> mailOutboxSyncModuleAdapterProvider,
      Provider<MailSyncModuleAdapterImpl> mailSyncModuleAdapterProvider,
      Provider<TrackAndTraceAdapter> trackAndTraceAdapterProvider,
      Provider<MailLoginAdapter> mailLoginAdapterProvider,
      Provider<TrustedDialogAdapter> trustedDialogAdapterProvider,
      Provider<Preferences> preferencesProvider,
      Provider<MailListModuleAdapterImpl> mailListModuleAdapterProvider,
      Provider<NewsletterWebViewAdapterImpl> newsletterWebviewModuleAdapterProvider,
      Provider<LottieColorsProviderImpl> lottieColorsProvider,
      Provider<SecurityVerificationModuleAdapterImpl> securityVerificationModuleAdapterProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider,
      Provider<NetIdModuleAdapterImpl> netIdModuleAdapterProvider,
      Provider<TrackingCrashesAdapterImpl> trackingCrashesAdapterProvider,
      Provider<AuthenticationModuleAdapterImpl> authenticationModuleAdapterProvider) {
    // Every call returns a fresh factory wrapping the given providers. Two factories built from
    // the same providers behave identically, because neither holds any state of its own.
    return new GradleModuleInitializer_Factory(contextProvider, trackingModulePluginProvider, okHttpClientProvider, nonRedirectOkHttpClientProvider, domainsModuleAdapterProvider, mailComposeModulePluginProvider, mailPgpModulePluginProvider, mailDraftSyncModuleAdapterProvider, mailOutboxSyncModuleAdapterProvider, mailSyncModuleAdapterProvider, trackAndTraceAdapterProvider, mailLoginAdapterProvider, trustedDialogAdapterProvider, preferencesProvider, mailListModuleAdapterProvider, newsletterWebviewModuleAdapterProvider, lottieColorsProvider, securityVerificationModuleAdapterProvider, backgroundDispatcherProvider, netIdModuleAdapterProvider, trackingCrashesAdapterProvider, authenticationModuleAdapterProvider);
  }

  /**
   * Builds the instance from already-resolved values and bypasses the providers, so callers can
   * supply dependencies directly. get relies on this same method after resolving every provider,
   * which keeps construction in one place.
   */
  public static GradleModuleInitializer newInstance(Context context,
      TrackingModulePlugin trackingModulePlugin, OkHttpClient okHttpClient,
      OkHttpClient nonRedirectOkHttpClient, DomainsModuleAdapter domainsModuleAdapter,
      MailComposeModulePlugin mailComposeModulePlugin, MailPgpModulePlugin mailPgpModulePlugin,
      MailDraftSyncModuleAdapter mailDraftSyncModuleAdapter,
      MailOutboxSyncModuleAdapter mailOutboxSyncModuleAdapter,
      MailSyncModuleAdapterImpl mailSyncModuleAdapter, TrackAndTraceAdapter trackAndTraceAdapter,
      MailLoginAdapter mailLoginAdapter, TrustedDialogAdapter trustedDialogAdapter,
      Preferences preferences, MailListModuleAdapterImpl mailListModuleAdapter,
      NewsletterWebViewAdapterImpl newsletterWebviewModuleAdapter,
      LottieColorsProviderImpl lottieColorsProvider,
      SecurityVerificationModuleAdapterImpl securityVerificationModuleAdapter,
      CoroutineDispatcher backgroundDispatcher, NetIdModuleAdapterImpl netIdModuleAdapter,
      TrackingCrashesAdapterImpl trackingCrashesAdapter,
      AuthenticationModuleAdapterImpl authenticationModuleAdapter) {
    // The argument list mirrors the parameter list one to one and must match the
    // GradleModuleInitializer constructor exactly. Adding, removing or reordering a dependency
    // there requires the same change in the fields, the constructor, create, get and this method.
    return new GradleModuleInitializer(context, trackingModulePlugin, okHttpClient, nonRedirectOkHttpClient, domainsModuleAdapter, mailComposeModulePlugin, mailPgpModulePlugin, mailDraftSyncModuleAdapter, mailOutboxSyncModuleAdapter, mailSyncModuleAdapter, trackAndTraceAdapter, mailLoginAdapter, trustedDialogAdapter, preferences, mailListModuleAdapter, newsletterWebviewModuleAdapter, lottieColorsProvider, securityVerificationModuleAdapter, backgroundDispatcher, netIdModuleAdapter, trackingCrashesAdapter, authenticationModuleAdapter);
  }
}
