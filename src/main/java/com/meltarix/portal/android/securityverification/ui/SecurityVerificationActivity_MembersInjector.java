/*
 * Fills the viewModelFactory field of an already created SecurityVerificationActivity, since
 * Android instantiates activities itself and they cannot take constructor arguments.
 */
package com.meltarix.portal.android.securityverification.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SecurityVerificationActivity_MembersInjector implements MembersInjector<SecurityVerificationActivity> {
  private final Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider;

  public SecurityVerificationActivity_MembersInjector(
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SecurityVerificationActivity> create(
      Provider<SecurityVerificationViewModelFactory> viewModelFactoryProvider) {
    return new SecurityVerificationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SecurityVerificationActivity instance) {
    // A value is requested from the provider on every injection, so injecting the same activity
    // twice replaces its factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SecurityVerificationActivity instance,
      SecurityVerificationViewModelFactory viewModelFactory) {
    // Direct field write, so the activity's field must stay non-private and assignable.
    instance.viewModelFactory = viewModelFactory;
  }
}
