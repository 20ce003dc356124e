/*
 * Supplies a ConfigBlock<ConfigDocument> from CocosModule.provideNotificationDelayConfigBlock, fed
 * with a NotificationConfigBlock. get() resolves the NotificationConfigBlock from its provider and
 * forwards it through the static helper. The helper calls the module and throws
 * NullPointerException if the module returns null.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.cocosconfig.ConfigBlock;
import com.meltarix.portal.cocosconfig.network.ConfigDocument;
import com.meltarix.portal.manager.NotificationConfigBlock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CocosModule_ProvideNotificationDelayConfigBlockFactory implements Factory<ConfigBlock<ConfigDocument>> {
  private final CocosModule module;

  /**
   * The dependency is a NotificationConfigBlock, despite the factory's Delay name; it is fetched
   * anew on every get().
   */
  private final Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  public CocosModule_ProvideNotificationDelayConfigBlockFactory(CocosModule module,
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    this.module = module;
    this.notificationConfigBlockProvider = notificationConfigBlockProvider;
  }

  @Override
  public ConfigBlock<ConfigDocument> get() {
    return provideNotificationDelayConfigBlock(module, notificationConfigBlockProvider.get());
  }

  public static CocosModule_ProvideNotificationDelayConfigBlockFactory create(CocosModule module,
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    return new CocosModule_ProvideNotificationDelayConfigBlockFactory(module, notificationConfigBlockProvider);
  }

  /**
   * The result is never null once this returns, because Preconditions.checkNotNullFromProvides
   * throws on null.
   */
  public static ConfigBlock<ConfigDocument> provideNotificationDelayConfigBlock(CocosModule instance,
      NotificationConfigBlock notificationConfigBlock) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationDelayConfigBlock(notificationConfigBlock));
  }
}
