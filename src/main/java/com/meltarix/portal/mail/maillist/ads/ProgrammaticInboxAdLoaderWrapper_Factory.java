/*
 * Dagger factory for ProgrammaticInboxAdLoaderWrapper, which takes the mail-list module adapter, a
 * Criteo inbox ad loader, a Google inbox ad loader and a background coroutine dispatcher. On each
 * call, get resolves all four providers and passes the results to newInstance, so both loaders are
 * obtained before the wrapper is constructed. create and newInstance offer static routes to the
 * factory and to the wrapper itself.
 */
package com.meltarix.portal.mail.maillist.ads;

import com.meltarix.portal.mail.maillist.MailListModuleAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ProgrammaticInboxAdLoaderWrapper_Factory implements Factory<ProgrammaticInboxAdLoaderWrapper> {
  private final Provider<MailListModuleAdapter> moduleAdapterProvider;

  private final Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider;

  private final Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider;

  private final Provider<CoroutineDispatcher> backgroundDispatcherProvider;

  public ProgrammaticInboxAdLoaderWrapper_Factory(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.criteoInboxAdLoaderProvider = criteoInboxAdLoaderProvider;
    this.googleInboxAdLoaderProvider = googleInboxAdLoaderProvider;
    this.backgroundDispatcherProvider = backgroundDispatcherProvider;
  }

  @Override
  public ProgrammaticInboxAdLoaderWrapper get() {
    // Providers are asked in parameter order, from the module adapter first to the dispatcher
    // last, and an exception from any of them propagates out of get with no wrapper built.
    return newInstance(moduleAdapterProvider.get(), criteoInboxAdLoaderProvider.get(), googleInboxAdLoaderProvider.get(), backgroundDispatcherProvider.get());
  }

  public static ProgrammaticInboxAdLoaderWrapper_Factory create(
      Provider<MailListModuleAdapter> moduleAdapterProvider,
      Provider<CriteoInboxAdLoader> criteoInboxAdLoaderProvider,
      Provider<GoogleInboxAdLoader> googleInboxAdLoaderProvider,
      Provider<CoroutineDispatcher> backgroundDispatcherProvider) {
    return new ProgrammaticInboxAdLoaderWrapper_Factory(moduleAdapterProvider, criteoInboxAdLoaderProvider, googleInboxAdLoaderProvider, backgroundDispatcherProvider);
  }

  // Static, so code that already holds the four dependencies can build the wrapper without going
  // through providers; arguments are forwarded by position to the wrapper's constructor.
  public static ProgrammaticInboxAdLoaderWrapper newInstance(MailListModuleAdapter moduleAdapter,
      CriteoInboxAdLoader criteoInboxAdLoader, GoogleInboxAdLoader googleInboxAdLoader,
      CoroutineDispatcher backgroundDispatcher) {
    return new ProgrammaticInboxAdLoaderWrapper(moduleAdapter, criteoInboxAdLoader, googleInboxAdLoader, backgroundDispatcher);
  }
}
