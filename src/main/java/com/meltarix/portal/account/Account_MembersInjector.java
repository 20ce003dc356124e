/*
 * Sets the injectable fields of Account from Dagger providers after the account object exists.
 * injectMembers asks each of the seven providers for a value once per call and hands it to a
 * static setter that writes the field directly, so those Account fields must be visible within
 * this package. The static setters can also be called on their own to set a single field. Whether
 * two accounts share an injected object depends on how each provider is bound.
 */
package com.meltarix.portal.account;

import android.content.Context;

import com.meltarix.portal.MailApplication;
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory;
import com.meltarix.portal.consents.TracoUserConsentStorage;
import com.meltarix.portal.database.providers.clients.AccountProviderClient;
import com.meltarix.portal.database.providers.clients.MailProviderClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Account_MembersInjector implements MembersInjector<Account> {
  private final Provider<MailProviderClient> mailProviderClientProvider;

  private final Provider<MailApplication> applicationProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider;

  private final Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider;

  /**
   * Holds a Provider of AccountIdProvider, not the AccountIdProvider itself; get() in
   * injectMembers supplies the instance the account stores.
   */
  private final Provider<AccountIdProvider> accountIdProvider;

  private final Provider<AccountProviderClient> accountProviderClientProvider;

  /**
   * Only keeps the providers; no get() is called until injectMembers, so creating the injector
   * builds none of the dependencies.
   */
  public Account_MembersInjector(Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProvider,
      Provider<AccountProviderClient> accountProviderClientProvider) {
    this.mailProviderClientProvider = mailProviderClientProvider;
    this.applicationProvider = applicationProvider;
    this.contextProvider = contextProvider;
    this.tracoUserConsentStorageProvider = tracoUserConsentStorageProvider;
    this.jsonAuthorityConfigFactoryFactoryProvider = jsonAuthorityConfigFactoryFactoryProvider;
    this.accountIdProvider = accountIdProvider;
    this.accountProviderClientProvider = accountProviderClientProvider;
  }

  /**
   * Returns the same object the constructor would build, typed as the MembersInjector interface.
   */
  public static MembersInjector<Account> create(
      Provider<MailProviderClient> mailProviderClientProvider,
      Provider<MailApplication> applicationProvider, Provider<Context> contextProvider,
      Provider<TracoUserConsentStorage> tracoUserConsentStorageProvider,
      Provider<JsonAuthorityConfigFactoryFactory> jsonAuthorityConfigFactoryFactoryProvider,
      Provider<AccountIdProvider> accountIdProvider,
      Provider<AccountProviderClient> accountProviderClientProvider) {
    return new Account_MembersInjector(mailProviderClientProvider, applicationProvider, contextProvider, tracoUserConsentStorageProvider, jsonAuthorityConfigFactoryFactoryProvider, accountIdProvider, accountProviderClientProvider);
  }

  /**
   * Calling it twice on one account asks every provider again and overwrites all seven fields;
   * until it runs, each field keeps its Java default of null.
   */
  @Override
  public void injectMembers(Account instance) {
    // Fields are set in this fixed order, so if a provider's get() throws, the fields after it
    // stay unset while the earlier ones keep their new values.
    injectMailProviderClient(instance, mailProviderClientProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectContext(instance, contextProvider.get());
    injectTracoUserConsentStorage(instance, tracoUserConsentStorageProvider.get());
    injectJsonAuthorityConfigFactoryFactory(instance, jsonAuthorityConfigFactoryFactoryProvider.get());
    injectAccountIdProvider(instance, accountIdProvider.get());
    injectAccountProviderClient(instance, accountProviderClientProvider.get());
  }

  public static void injectMailProviderClient(Account instance,
      MailProviderClient mailProviderClient) {
    // Writes the field directly rather than through a setter, so Account sees no call when it
    // changes.
    instance.mailProviderClient = mailProviderClient;
  }

  public static void injectApplication(Account instance, MailApplication application) {
    instance.application = application;
  }

  public static void injectContext(Account instance, Context context) {
    instance.context = context;
  }

  public static void injectTracoUserConsentStorage(Account instance,
      TracoUserConsentStorage tracoUserConsentStorage) {
    instance.tracoUserConsentStorage = tracoUserConsentStorage;
  }

  public static void injectJsonAuthorityConfigFactoryFactory(Account instance,
      JsonAuthorityConfigFactoryFactory jsonAuthorityConfigFactoryFactory) {
    instance.jsonAuthorityConfigFactoryFactory = jsonAuthorityConfigFactoryFactory;
  }

  public static void injectAccountIdProvider(Account instance,
      AccountIdProvider accountIdProvider) {
    instance.accountIdProvider = accountIdProvider;
  }

  public static void injectAccountProviderClient(Account instance,
      AccountProviderClient accountProviderClient) {
    instance.accountProviderClient = accountProviderClient;
  }
}
