/*
 * Dagger factory for ContactBadgeHelper that keeps four providers: address parser, contacts
 * reader, character extractor and context. On each get() it pulls one value from every provider
 * and passes them to the constructor in that order, building a new helper per call. newInstance
 * does the same from values the caller already has.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import android.content.Context;

import com.meltarix.portal.mail.maillist.helper.AddressWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactBadgeHelper_Factory implements Factory<ContactBadgeHelper> {
  private final Provider<AddressWrapper> addressWrapperProvider;

  private final Provider<Contacts> contactsProvider;

  private final Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider;

  private final Provider<Context> contextProvider;

  public ContactBadgeHelper_Factory(Provider<AddressWrapper> addressWrapperProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider,
      Provider<Context> contextProvider) {
    this.addressWrapperProvider = addressWrapperProvider;
    this.contactsProvider = contactsProvider;
    this.fallbackCharacterExtractorProvider = fallbackCharacterExtractorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ContactBadgeHelper get() {
    // All four providers are queried on every call. AddressWrapper and Contacts are @Reusable, so
    // the component may hand back cached ones, while an unscoped extractor is built anew.
    return newInstance(addressWrapperProvider.get(), contactsProvider.get(), fallbackCharacterExtractorProvider.get(), contextProvider.get());
  }

  public static ContactBadgeHelper_Factory create(Provider<AddressWrapper> addressWrapperProvider,
      Provider<Contacts> contactsProvider,
      Provider<ContactBadgeCharacterExtractor> fallbackCharacterExtractorProvider,
      Provider<Context> contextProvider) {
    return new ContactBadgeHelper_Factory(addressWrapperProvider, contactsProvider, fallbackCharacterExtractorProvider, contextProvider);
  }

  /**
   * The parameters are in the same order as ContactBadgeHelper's constructor: address wrapper,
   * contacts, fallback extractor, context.
   */
  public static ContactBadgeHelper newInstance(AddressWrapper addressWrapper, Contacts contacts,
      ContactBadgeCharacterExtractor fallbackCharacterExtractor, Context context) {
    return new ContactBadgeHelper(addressWrapper, contacts, fallbackCharacterExtractor, context);
  }
}
