/*
 * Supplies a DavSyncInitializer by handing a Context, fetched from its Provider, to
 * ApplicationModule.provideDavSyncInitializer. The result is checked for null before it is
 * returned.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.DavSyncInitializer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideDavSyncInitializerFactory implements Factory<DavSyncInitializer> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvideDavSyncInitializerFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves the Context and invokes the module again, so repeated get calls can build
   * separate initializers unless the module method reuses one.
   */
  @Override
  public DavSyncInitializer get() {
    return provideDavSyncInitializer(module, contextProvider.get());
  }

  public static ApplicationModule_ProvideDavSyncInitializerFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvideDavSyncInitializerFactory(module, contextProvider);
  }

  public static DavSyncInitializer provideDavSyncInitializer(ApplicationModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDavSyncInitializer(context));
  }
}
