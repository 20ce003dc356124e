/*
 * Sets the executor and preferences fields of a PGPSetupActivity from two providers. create wraps
 * the providers. injectMembers takes one value from each and passes it to the static setters,
 * which the component can also call with values it already has.
 */
package com.meltarix.portal.ui.pgp.setup;

import com.meltarix.portal.account.Preferences;
import dagger.MembersInjector;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

public final class PGPSetupActivity_MembersInjector implements MembersInjector<PGPSetupActivity> {
  private final Provider<ExecutorService> executorServiceProvider;

  private final Provider<Preferences> preferencesProvider;

  public PGPSetupActivity_MembersInjector(Provider<ExecutorService> executorServiceProvider,
      Provider<Preferences> preferencesProvider) {
    this.executorServiceProvider = executorServiceProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<PGPSetupActivity> create(Provider<ExecutorService> executorServiceProvider,
      Provider<Preferences> preferencesProvider) {
    return new PGPSetupActivity_MembersInjector(executorServiceProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(PGPSetupActivity instance) {
    // Each injection asks both providers again, so whether activities share one executor depends
    // on how that binding is scoped.
    injectExecutorService(instance, executorServiceProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  public static void injectExecutorService(PGPSetupActivity instance, ExecutorService executorService) {
    instance.executorService = executorService;
  }

  public static void injectPreferences(PGPSetupActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }
}
