/*
 * Produces the CrashManager from the MailApplication and a CrashTrackingConfigBlock, both fetched
 * through Providers when get runs. The module method receives them in that order, and its return
 * value must pass a non-null check before it reaches the caller. Both inputs come from the graph,
 * so each must be resolvable before a CrashManager can be built.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.trackingcrashes.CrashManager;
import com.meltarix.portal.trackingcrashes.CrashTrackingConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideCrashReporterFactory implements Factory<CrashManager> {
  private final ApplicationModule module;

  private final Provider<MailApplication> mailApplicationProvider;

  private final Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider;

  public ApplicationModule_ProvideCrashReporterFactory(ApplicationModule module, Provider<MailApplication> mailApplicationProvider, Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    this.module = module;
    this.mailApplicationProvider = mailApplicationProvider;
    this.crashTrackingConfigBlockProvider = crashTrackingConfigBlockProvider;
  }

  /**
   * Resolves the application before the configuration block on each call; if either Provider
   * throws, no CrashManager is built.
   */
  @Override
  public CrashManager get() {
    return provideCrashReporter(module, mailApplicationProvider.get(), crashTrackingConfigBlockProvider.get());
  }

  public static ApplicationModule_ProvideCrashReporterFactory create(ApplicationModule module, Provider<MailApplication> mailApplicationProvider, Provider<CrashTrackingConfigBlock> crashTrackingConfigBlockProvider) {
    return new ApplicationModule_ProvideCrashReporterFactory(module, mailApplicationProvider, crashTrackingConfigBlockProvider);
  }

  public static CrashManager provideCrashReporter(ApplicationModule instance, MailApplication mailApplication, CrashTrackingConfigBlock crashTrackingConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideCrashReporter(mailApplication, crashTrackingConfigBlock));
  }
}
