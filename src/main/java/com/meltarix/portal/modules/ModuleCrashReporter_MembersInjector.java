/*
 * Dagger members injector for ModuleCrashReporter. It takes a CrashManager from its provider and
 * writes it into the package-visible crashManager field. ModuleCrashReporter's constructor
 * triggers this through the application component, so the field is set before the constructor
 * returns.
 */
package com.meltarix.portal.modules;

import com.meltarix.portal.trackingcrashes.CrashManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModuleCrashReporter_MembersInjector implements MembersInjector<ModuleCrashReporter> {
  private final Provider<CrashManager> crashManagerProvider;

  public ModuleCrashReporter_MembersInjector(Provider<CrashManager> crashManagerProvider) {
    this.crashManagerProvider = crashManagerProvider;
  }

  public static MembersInjector<ModuleCrashReporter> create(Provider<CrashManager> crashManagerProvider) {
    return new ModuleCrashReporter_MembersInjector(crashManagerProvider);
  }

  @Override
  public void injectMembers(ModuleCrashReporter instance) {
    injectCrashManager(instance, crashManagerProvider.get());
  }

  public static void injectCrashManager(ModuleCrashReporter instance, CrashManager crashManager) {
    instance.crashManager = crashManager;
  }
}
