/*
 * Dagger factory for Contacts that keeps providers for the context and the address parser. Each
 * get() pulls both and builds a new Contacts; Contacts is @Reusable, so caching is left to the
 * component using this factory.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Contacts_Factory implements Factory<Contacts> {
  private final Provider<Context> contextProvider;

  private final Provider<AddressWrapper> addressWrapperProvider;

  public Contacts_Factory(Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider) {
    this.contextProvider = contextProvider;
    this.addressWrapperProvider = addressWrapperProvider;
  }

  @Override
  public Contacts get() {
    return newInstance(contextProvider.get(), addressWrapperProvider.get());
  }

  public static Contacts_Factory create(Provider<Context> contextProvider,
      Provider<AddressWrapper> addressWrapperProvider) {
    return new Contacts_Factory(contextProvider, addressWrapperProvider);
  }

  /**
   * The arguments follow the constructor's order: context first, then address wrapper.
   */
  public static Contacts newInstance(Context context, AddressWrapper addressWrapper) {
    return new Contacts(context, addressWrapper);
  }
}
