/*
 * Dagger members injector that writes the package-private cocosCommandProvider field of
 * DownloadFAQConfigWorker from a Provider; it sits in the worker's package so that it can reach
 * that field.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadFAQConfigWorker_MembersInjector implements MembersInjector<DownloadFAQConfigWorker> {
  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public DownloadFAQConfigWorker_MembersInjector(Provider<CocosCommandProvider> cocosCommandProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
  }

  public static MembersInjector<DownloadFAQConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new DownloadFAQConfigWorker_MembersInjector(cocosCommandProvider);
  }

  @Override
  public void injectMembers(DownloadFAQConfigWorker instance) {
    // One value is taken from the provider for each worker injected.
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
  }

  public static void injectCocosCommandProvider(DownloadFAQConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    // A plain field write; the field must stay non-private for this to compile.
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
