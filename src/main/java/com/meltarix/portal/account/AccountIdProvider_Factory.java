/*
 * Dagger factory for AccountIdProvider, which needs no dependencies: create returns one shared
 * factory, built on first use of InstanceHolder, while get and newInstance construct a new
 * AccountIdProvider on each call.
 */
package com.meltarix.portal.account;

import dagger.internal.Factory;

public final class AccountIdProvider_Factory implements Factory<AccountIdProvider> {
  @Override
  public AccountIdProvider get() {
    return newInstance();
  }

  public static AccountIdProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountIdProvider newInstance() {
    return new AccountIdProvider();
  }

  private static final class InstanceHolder {
    private static final AccountIdProvider_Factory INSTANCE = new AccountIdProvider_Factory();
  }
}
