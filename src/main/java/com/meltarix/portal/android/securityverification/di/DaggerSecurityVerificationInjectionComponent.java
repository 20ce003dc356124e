/*
 * Builds the security verification feature's objects from one SecurityVerificationInjectionModule.
 * The Builder takes the module, the constructor passes it to initialize, and initialize wraps each
 * module-backed factory in a SingleCheck provider, so the adapter, tracker, app context and push
 * subscriber are made on first request and then shared for the component's lifetime. The two
 * public accessors return those shared objects. inject instead builds a new view model factory for
 * each activity, with a new notification manager and response processor, on top of the shared
 * objects.
 */
package com.meltarix.portal.android.securityverification.di;

import android.content.Context;

import com.meltarix.portal.android.mail.tracking.Tracker;
import com.meltarix.portal.android.securityverification.SecurityVerificationModuleAdapter;
import com.meltarix.portal.android.securityverification.notification.SecurityNotificationManager;
import com.meltarix.portal.android.securityverification.subscriber.SecurityPushSubscriber;
import com.meltarix.portal.android.securityverification.ui.ConfirmationProcessMetadataResponseProcessor;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationActivity_MembersInjector;
import com.meltarix.portal.android.securityverification.ui.SecurityVerificationViewModelFactory;

import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import javax.inject.Provider;

public final class DaggerSecurityVerificationInjectionComponent implements SecurityVerificationInjectionComponent {
  /**
   * Assigned once, inside initialize during construction, so they are never null when a public
   * method runs; the first get asks the module and later gets return that same object.
   */
  private Provider<SecurityVerificationModuleAdapter> provideSecurityVerificationModuleAdapterProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<Context> provideAppContextProvider;

  private Provider<SecurityPushSubscriber> provideSecurityPushSubscriberProvider;

  private DaggerSecurityVerificationInjectionComponent(SecurityVerificationInjectionModule securityVerificationInjectionModuleParam) {

    initialize(securityVerificationInjectionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not cached: each call makes a new manager, but its context, adapter and tracker come from the
   * shared providers, so every manager sees the same three objects.
   */
  private SecurityNotificationManager getSecurityNotificationManager() {
    return new SecurityNotificationManager(provideAppContextProvider.get(), provideSecurityVerificationModuleAdapterProvider.get(), provideTrackerProvider.get());
  }

  /**
   * Runs once per injected activity, so two activities get separate factories and processors while
   * still sharing the adapter and tracker.
   */
  private SecurityVerificationViewModelFactory getSecurityVerificationViewModelFactory() {
    return new SecurityVerificationViewModelFactory(provideSecurityVerificationModuleAdapterProvider.get(), provideTrackerProvider.get(), getSecurityNotificationManager(), new ConfirmationProcessMetadataResponseProcessor());
  }

  /**
   * The order of these four assignments does not matter, because each factory reads only the
   * module and none depends on another provider. SingleCheck stores the first non-null result
   * without locking, so racing first calls may run a module method more than once before one value
   * sticks.
   */
  private void initialize(final SecurityVerificationInjectionModule securityVerificationInjectionModuleParam) {
    this.provideSecurityVerificationModuleAdapterProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideSecurityVerificationModuleAdapterFactory.create(securityVerificationInjectionModuleParam));
    this.provideTrackerProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideTrackerFactory.create(securityVerificationInjectionModuleParam));
    this.provideAppContextProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideAppContextFactory.create(securityVerificationInjectionModuleParam));
    this.provideSecurityPushSubscriberProvider = SingleCheck.provider(SecurityVerificationInjectionModule_ProvideSecurityPushSubscriberFactory.create(securityVerificationInjectionModuleParam));
  }

  @Override
  public void inject(SecurityVerificationActivity securityVerificationActivity) {
    injectSecurityVerificationActivity(securityVerificationActivity);
  }

  @Override
  public SecurityVerificationModuleAdapter provideSecurityModuleAdapter( ) {
    return provideSecurityVerificationModuleAdapterProvider.get();
  }

  @Override
  public SecurityPushSubscriber provideSecurityPushSubscriber() {
    return provideSecurityPushSubscriberProvider.get();
  }

  /**
   * Sets only the view model factory on the activity through its members injector; inject ignores
   * the returned instance.
   */
  private SecurityVerificationActivity injectSecurityVerificationActivity(
    SecurityVerificationActivity instance) {
    SecurityVerificationActivity_MembersInjector.injectViewModelFactory(instance, getSecurityVerificationViewModelFactory());
    return instance;
  }

  /**
   * Holds the single required module; build stops with an exception through
   * checkBuilderRequirement if the module setter was never called.
   */
  public static final class Builder {
    private SecurityVerificationInjectionModule securityVerificationInjectionModule;

    private Builder() {
    }

    public SecurityVerificationInjectionComponent build() {
      Preconditions.checkBuilderRequirement(securityVerificationInjectionModule, SecurityVerificationInjectionModule.class);
      return new DaggerSecurityVerificationInjectionComponent(securityVerificationInjectionModule);
    }

    public Builder securityVerificationInjectionModule(
        SecurityVerificationInjectionModule securityVerificationInjectionModule) {
      // A null module is rejected here at once, not later in build.
      this.securityVerificationInjectionModule = Preconditions.checkNotNull(securityVerificationInjectionModule);
      return this;
    }
  }
}
