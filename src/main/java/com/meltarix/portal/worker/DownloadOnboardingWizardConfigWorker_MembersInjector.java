/*
 * Dagger members injector for DownloadOnboardingWizardConfigWorker that fills its package-private
 * cocosCommandProvider field from a Provider; create only wraps the provider, and injectMembers
 * does the write.
 */
package com.meltarix.portal.worker;

import com.meltarix.portal.commands.CocosCommandProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DownloadOnboardingWizardConfigWorker_MembersInjector implements MembersInjector<DownloadOnboardingWizardConfigWorker> {
  private final Provider<CocosCommandProvider> cocosCommandProvider;

  public DownloadOnboardingWizardConfigWorker_MembersInjector(Provider<CocosCommandProvider> cocosCommandProvider) {
    this.cocosCommandProvider = cocosCommandProvider;
  }

  public static MembersInjector<DownloadOnboardingWizardConfigWorker> create(
      Provider<CocosCommandProvider> cocosCommandProvider) {
    return new DownloadOnboardingWizardConfigWorker_MembersInjector(cocosCommandProvider);
  }

  @Override
  public void injectMembers(DownloadOnboardingWizardConfigWorker instance) {
    // Queries the provider per call, so each worker gets whatever value the provider hands out at
    // that moment.
    injectCocosCommandProvider(instance, cocosCommandProvider.get());
  }

  public static void injectCocosCommandProvider(DownloadOnboardingWizardConfigWorker instance,
      CocosCommandProvider cocosCommandProvider) {
    // Writes the field directly, which works because the field is package-private and this class
    // shares the worker's package.
    instance.cocosCommandProvider = cocosCommandProvider;
  }
}
