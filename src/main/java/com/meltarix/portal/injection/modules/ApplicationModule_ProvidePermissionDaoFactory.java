/*
 * Obtains a PermissionDao by first requesting a PermissionsDatabase from its provider and then
 * passing it to ApplicationModule.providePermissionDao. A database binding must therefore be
 * resolvable whenever a DAO is requested, and a failure there surfaces as a failure to build the
 * DAO.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.account.permissions.PermissionDao;
import com.meltarix.portal.account.permissions.PermissionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvidePermissionDaoFactory implements Factory<PermissionDao> {
  private final ApplicationModule module;

  private final Provider<PermissionsDatabase> permissionsDatabaseProvider;

  public ApplicationModule_ProvidePermissionDaoFactory(ApplicationModule module, Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    this.module = module;
    this.permissionsDatabaseProvider = permissionsDatabaseProvider;
  }

  @Override
  public PermissionDao get() {
    // The database is resolved again on every call; whether the DAOs share one database depends on
    // the provider's scoping, not on this class.
    return providePermissionDao(module, permissionsDatabaseProvider.get());
  }

  public static ApplicationModule_ProvidePermissionDaoFactory create(ApplicationModule module, Provider<PermissionsDatabase> permissionsDatabaseProvider) {
    return new ApplicationModule_ProvidePermissionDaoFactory(module, permissionsDatabaseProvider);
  }

  public static PermissionDao providePermissionDao(ApplicationModule instance, PermissionsDatabase permissionsDatabase) {
    // A null DAO from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionDao(permissionsDatabase));
  }
}
