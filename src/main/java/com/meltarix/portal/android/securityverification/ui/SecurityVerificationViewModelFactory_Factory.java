/*
 * Produces SecurityVerificationViewModelFactory instances from four dependencies: the module
 * adapter, a Tracker, a SecurityNotificationManager and a
 * ConfirmationProcessMetadataResponseProcessor. create() stores the providers without touching
 * them; get() resolves all four and passes them to newInstance, which calls the constructor.
 * Nothing is cached, so two get() calls give two distinct factories built from whatever the
 * providers return at each moment.
 */
package com.meltarix.portal.android.securityverification.ui;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityVerificationViewModelFactory_Factory implements Factory<SecurityVerificationViewModelFactory> {
  private final Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<SecurityNotificationManager> securityNotificationManagerProvider;

  /**
   * Fourth constructor argument; it is resolved last in get().
   */
  private final Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider;

  public SecurityVerificationViewModelFactory_Factory(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider) {
    this.moduleAdapterProvider = moduleAdapterProvider;
    this.trackerProvider = trackerProvider;
    this.securityNotificationManagerProvider = securityNotificationManagerProvider;
    this.confirmationProcessMetadataResponseProcessorProvider = confirmationProcessMetadataResponseProcessorProvider;
  }

  @Override
  public SecurityVerificationViewModelFactory get() {
    // Resolution order is adapter, tracker, notification manager, then processor; a provider that
    // throws stops the chain before later providers are called and before any factory is built.
    return newInstance(moduleAdapterProvider.get(), trackerProvider.get(), securityNotificationManagerProvider.get(), confirmationProcessMetadataResponseProcessorProvider.get());
  }

  /**
   * Only stores the four providers, so a provider that would fail is not noticed until the first
   * get().
   */
  public static SecurityVerificationViewModelFactory_Factory create(
      Provider<SecurityVerificationModuleAdapter> moduleAdapterProvider,
      Provider<Tracker> trackerProvider,
      Provider<SecurityNotificationManager> securityNotificationManagerProvider,
      Provider<ConfirmationProcessMetadataResponseProcessor> confirmationProcessMetadataResponseProcessorProvider) {
    return new SecurityVerificationViewModelFactory_Factory(moduleAdapterProvider, trackerProvider, securityNotificationManagerProvider, confirmationProcessMetadataResponseProcessorProvider);
  }

  /**
   * Also usable on its own with ready values, bypassing providers entirely; the arguments go to
   * the constructor in the same order.
   */
  public static SecurityVerificationViewModelFactory newInstance(
      SecurityVerificationModuleAdapter moduleAdapter, Tracker tracker,
      SecurityNotificationManager securityNotificationManager,
      ConfirmationProcessMetadataResponseProcessor confirmationProcessMetadataResponseProcessor) {
    return new SecurityVerificationViewModelFactory(moduleAdapter, tracker, securityNotificationManager, confirmationProcessMetadataResponseProcessor);
  }
}
