/*
 * Holds the mail communicator provider and resolves it on each get() call into a new
 * SmartInboxPermissionNetworkHandler.
 */
package com.meltarix.portal.ui.smartinbox;

import com.meltarix.portal.network.MailCommunicatorProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SmartInboxPermissionNetworkHandler from the mail communicator provider.
 */
public final class SmartInboxPermissionNetworkHandler_Factory implements Factory<SmartInboxPermissionNetworkHandler> {
  private final Provider<MailCommunicatorProvider> mailCommunicatorProvider;

  public SmartInboxPermissionNetworkHandler_Factory(Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    this.mailCommunicatorProvider = mailCommunicatorProvider;
  }

  @Override
  public SmartInboxPermissionNetworkHandler get() {
    // Each call gives a fresh handler, and the mail communicator provider is looked up again each
    // time.
    return newInstance(mailCommunicatorProvider.get());
  }

  public static SmartInboxPermissionNetworkHandler_Factory create(
      Provider<MailCommunicatorProvider> mailCommunicatorProvider) {
    // Nothing is resolved here; the provider is only stored until get() is called.
    return new SmartInboxPermissionNetworkHandler_Factory(mailCommunicatorProvider);
  }

  public static SmartInboxPermissionNetworkHandler newInstance(MailCommunicatorProvider mailCommunicatorProvider) {
    // Direct construction for a caller that already has the value.
    return new SmartInboxPermissionNetworkHandler(mailCommunicatorProvider);
  }
}
