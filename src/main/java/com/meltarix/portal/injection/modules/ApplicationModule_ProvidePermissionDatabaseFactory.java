/*
 * Builds the PermissionsDatabase, the type that the PermissionDao factory takes as its input,
 * through ApplicationModule.providePermissionDatabase with a Context fetched from the injected
 * provider.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.account.permissions.PermissionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePermissionDatabaseFactory implements Factory<PermissionsDatabase> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  public ApplicationModule_ProvidePermissionDatabaseFactory(ApplicationModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsDatabase get() {
    // No instance is cached here, so unless the binding is scoped elsewhere, each get() can create
    // another database object.
    return providePermissionDatabase(module, contextProvider.get());
  }

  public static ApplicationModule_ProvidePermissionDatabaseFactory create(ApplicationModule module, Provider<Context> contextProvider) {
    return new ApplicationModule_ProvidePermissionDatabaseFactory(module, contextProvider);
  }

  public static PermissionsDatabase providePermissionDatabase(ApplicationModule instance, Context context) {
    // Rejects a null database from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDatabase(context));
  }
}
