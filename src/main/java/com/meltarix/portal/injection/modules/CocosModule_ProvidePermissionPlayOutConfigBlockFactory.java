/*
 * Supplies the ConfigBlock<ConfigDocument> that CocosModule makes from a
 * PermissionPlayOutConfigBlock. get() obtains the block from permissionPlayOutConfigBlockProvider
 * and routes it through the static providePermissionPlayOutConfigBlock. That helper calls the
 * module method and turns a null result into a NullPointerException, so nothing null is injected.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.PermissionPlayOutConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvidePermissionPlayOutConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * Resolved on each get(); the factory itself holds only the module and this provider.
   */
  private final Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider;

  public CocosModule_ProvidePermissionPlayOutConfigBlockFactory(CocosModule module,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider) {
    this.module = module;
    this.permissionPlayOutConfigBlockProvider = permissionPlayOutConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return providePermissionPlayOutConfigBlock(module, permissionPlayOutConfigBlockProvider.get());
  }

  public static CocosModule_ProvidePermissionPlayOutConfigBlockFactory create(CocosModule module,
      Provider<PermissionPlayOutConfigBlock> permissionPlayOutConfigBlockProvider) {
    return new CocosModule_ProvidePermissionPlayOutConfigBlockFactory(module, permissionPlayOutConfigBlockProvider);
  }

  /**
   * Static entry point shared by get(); a null from the module fails here rather than later at the
   * injection site.
   */
  public static ConfigBlock<ConfigDocument> providePermissionPlayOutConfigBlock(CocosModule instance,
      PermissionPlayOutConfigBlock permissionPlayOutConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.providePermissionPlayOutConfigBlock(permissionPlayOutConfigBlock));
  }
}
