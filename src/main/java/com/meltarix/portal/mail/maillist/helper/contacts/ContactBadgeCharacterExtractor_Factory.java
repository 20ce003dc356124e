/*
 * Dagger factory for ContactBadgeCharacterExtractor. create() returns one shared factory from a
 * holder class that loads on first use.
 */
package com.meltarix.portal.mail.maillist.helper.contacts;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ContactBadgeCharacterExtractor_Factory implements Factory<ContactBadgeCharacterExtractor> {
  @Override
  public ContactBadgeCharacterExtractor get() {
    return newInstance();
  }

  public static ContactBadgeCharacterExtractor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  // Each call builds a new extractor; nothing here reuses one.
  public static ContactBadgeCharacterExtractor newInstance() {
    return new ContactBadgeCharacterExtractor();
  }

  private static final class InstanceHolder {
    private static final ContactBadgeCharacterExtractor_Factory INSTANCE = new ContactBadgeCharacterExtractor_Factory();
  }
}
