/*
 * Creates a PayMailManager from a Context and a Preferences instance, both fetched from their
 * providers at the moment get() runs, and leaves the construction itself to
 * ApplicationModule.providePayMailManager. The factory holds only the module and the two providers
 * and remembers no manager, so any reuse has to come from the module or the providers.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.Preferences;
import com.meltarix.portal.manager.PayMailManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePayMailManagerFactory implements Factory<PayMailManager> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public ApplicationModule_ProvidePayMailManagerFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public PayMailManager get() {
    // Context is requested before Preferences because argument expressions are evaluated left to
    // right.
    return providePayMailManager(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ApplicationModule_ProvidePayMailManagerFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new ApplicationModule_ProvidePayMailManagerFactory(module, contextProvider, preferencesProvider);
  }

  public static PayMailManager providePayMailManager(ApplicationModule instance, Context context, Preferences preferences) {
    // Null from the module becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.providePayMailManager(context, preferences));
  }
}
