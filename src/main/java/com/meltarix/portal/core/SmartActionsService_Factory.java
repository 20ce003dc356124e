/*
 * Dagger factory that builds SmartActionsService objects from three providers: mail communicator,
 * smart inbox permission store and feature manager. The factory holds only the providers; get
 * resolves all three on every call and passes them through newInstance, so each call yields a new
 * service.
 */
package com.meltarix.portal.core;

import com.meltarix.portal.featuretoggle.FeatureManager;
import com.meltarix.portal.network.MailCommunicatorProvider;
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartActionsService_Factory implements Factory<SmartActionsService> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  private final Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Stores the providers without calling them; create is the static equivalent.
   */
  public SmartActionsService_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
    this.smartInboxPermissionStoreProvider = smartInboxPermissionStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
  }

  @Override
  public SmartActionsService get() {
    return newInstance(mailCommunicatorProvider.get(), smartInboxPermissionStoreProvider.get(), featureManagerProvider.get());
  }

  public static SmartActionsService_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider,
      Provider<SmartInboxPermissionStore> smartInboxPermissionStoreProvider,
      Provider<FeatureManager> featureManagerProvider) {
    return new SmartActionsService_Factory(mailCommunicatorProvider, smartInboxPermissionStoreProvider, featureManagerProvider);
  }

  /**
   * Constructs the service from resolved values in the constructor's order; get goes through here,
   * and callers that already hold the three dependencies can use it directly.
   */
  public static SmartActionsService newInstance(MailCommunicatorProvider mailCommunicatorProvider,
      SmartInboxPermissionStore smartInboxPermissionStore, FeatureManager featureManager) {
    return new SmartActionsService(mailCommunicatorProvider, smartInboxPermissionStore, featureManager);
  }
}
