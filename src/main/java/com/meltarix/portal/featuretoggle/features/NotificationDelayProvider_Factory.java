/*
 * Makes NotificationDelayProvider instances for dependency injection. The constructor and create
 * only store the config block provider. get resolves it and builds a new NotificationDelayProvider
 * through newInstance, which can also be called directly with a block. The delay itself is read
 * from the block each time getNotificationDelay runs, not when the provider is made.
 */
package com.meltarix.portal.featuretoggle.features;

import com.meltarix.portal.manager.NotificationConfigBlock;
import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NotificationDelayProvider_Factory implements Factory<NotificationDelayProvider> {
  private final Provider<NotificationConfigBlock> notificationConfigBlockProvider;

  public NotificationDelayProvider_Factory(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    this.notificationConfigBlockProvider = notificationConfigBlockProvider;
  }

  @Override
  public NotificationDelayProvider get() {
    return newInstance(notificationConfigBlockProvider.get());
  }

  public static NotificationDelayProvider_Factory create(
      Provider<NotificationConfigBlock> notificationConfigBlockProvider) {
    return new NotificationDelayProvider_Factory(notificationConfigBlockProvider);
  }

  public static NotificationDelayProvider newInstance(NotificationConfigBlock notificationConfigBlock) {
    return new NotificationDelayProvider(notificationConfigBlock);
  }
}
