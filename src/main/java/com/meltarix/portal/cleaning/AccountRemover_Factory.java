/*
 * Dagger factory for AccountRemover, which has no dependencies. create returns one shared factory
 * held in InstanceHolder, while get and newInstance build a new AccountRemover on each call.
 */
package com.meltarix.portal.cleaning;

import dagger.internal.Factory;

public final class AccountRemover_Factory implements Factory<AccountRemover> {
  @Override
  public AccountRemover get() {
    return newInstance();
  }

  public static AccountRemover_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AccountRemover newInstance() {
    return new AccountRemover();
  }

  private static final class InstanceHolder {
    private static final AccountRemover_Factory INSTANCE = new AccountRemover_Factory();
  }
}
