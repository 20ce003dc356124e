/*
 * Dagger factory for AddressWrapper. create() returns one shared factory held in a holder class
 * that loads on first use, while each get() or newInstance() builds a new AddressWrapper.
 */
package com.meltarix.portal.mail.maillist.helper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddressWrapper_Factory implements Factory<AddressWrapper> {
  @Override
  public AddressWrapper get() {
    return newInstance();
  }

  public static AddressWrapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressWrapper newInstance() {
    return new AddressWrapper();
  }

  private static final class InstanceHolder {
    private static final AddressWrapper_Factory INSTANCE = new AddressWrapper_Factory();
  }
}
