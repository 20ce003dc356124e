/*
 * Sets the context field of FirebasePushPreferences, which getSharedPreferences reads for every
 * store and load of the push token.
 */
package com.meltarix.portal.push;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FirebasePushPreferences_MembersInjector implements MembersInjector<FirebasePushPreferences> {
  private final Provider<Context> contextProvider;

  public FirebasePushPreferences_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<FirebasePushPreferences> create(Provider<Context> contextProvider) {
    return new FirebasePushPreferences_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(FirebasePushPreferences instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(FirebasePushPreferences instance, Context context) {
    // Until this assignment context is null, so storing or reading the token before injection
    // throws NullPointerException.
    instance.context = context;
  }
}
