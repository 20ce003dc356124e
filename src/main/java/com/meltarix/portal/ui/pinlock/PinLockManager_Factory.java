/*
 * Lets Dagger build a PinLockManager from a Context provider and a MailApplication provider.
 */
package com.meltarix.portal.ui.pinlock;

import android.content.Context;

import com.meltarix.portal.MailApplication;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new PinLockManager on every get(); the component wraps it in a DoubleCheck.
 */
public final class PinLockManager_Factory implements Factory<PinLockManager> {
  private final Provider<Context> contextProvider;

  private final Provider<MailApplication> mailApplicationProvider;

  public PinLockManager_Factory(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider) {
    this.contextProvider = contextProvider;
    this.mailApplicationProvider = mailApplicationProvider;
  }

  @Override
  public PinLockManager get() {
    // The MailApplication value is passed on as returned. The Kotlin constructor declares it
    // nullable, so a null value is accepted there.
    return newInstance(contextProvider.get(), mailApplicationProvider.get());
  }

  public static PinLockManager_Factory create(Provider<Context> contextProvider,
      Provider<MailApplication> mailApplicationProvider) {
    return new PinLockManager_Factory(contextProvider, mailApplicationProvider);
  }

  /**
   * Builds from values already in hand, the same path get takes after resolving both providers.
   */
  public static PinLockManager newInstance(Context context, MailApplication mailApplication) {
    return new PinLockManager(context, mailApplication);
  }
}
