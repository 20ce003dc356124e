/*
 * Dagger members injector that fills the three dependency fields of an existing
 * MailProviderBatchOperation. injectMembers takes one value from each provider, in the order
 * context, database, repository. It hands each value to the matching static inject method, which
 * writes the field directly. The static methods also let a caller set a single field without any
 * provider.
 */
package com.meltarix.portal.database;

import android.content.Context;

import com.meltarix.portal.android.database.room.MailDatabase;
import com.meltarix.portal.database.repositories.MailRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MailProviderBatchOperation_MembersInjector
        implements MembersInjector<MailProviderBatchOperation> {
    private final Provider<Context> applicationContextProvider;

    private final Provider<MailDatabase> mailDatabaseProvider;

    private final Provider<MailRepository> mailRepositoryProvider;

    /**
     * The providers are kept rather than their values, so every injectMembers call asks them
     * again; whether that yields the same object depends on each provider's scope.
     */
    public MailProviderBatchOperation_MembersInjector(
            Provider<Context> applicationContextProvider,
            Provider<MailDatabase> mailDatabaseProvider,
            Provider<MailRepository> mailRepositoryProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.mailDatabaseProvider = mailDatabaseProvider;
        this.mailRepositoryProvider = mailRepositoryProvider;
    }

    public static MembersInjector<MailProviderBatchOperation> create(
            Provider<Context> applicationContextProvider,
            Provider<MailDatabase> mailDatabaseProvider,
            Provider<MailRepository> mailRepositoryProvider) {
        return new MailProviderBatchOperation_MembersInjector(
                applicationContextProvider, mailDatabaseProvider, mailRepositoryProvider);
    }

    @Override
    public void injectMembers(MailProviderBatchOperation instance) {
        // Each call assigns the fields plainly, so injecting the same instance twice overwrites
        // the earlier values, and the fields must be visible to this package.
        injectApplicationContext(instance, applicationContextProvider.get());
        injectMailDatabase(instance, mailDatabaseProvider.get());
        injectMailRepository(instance, mailRepositoryProvider.get());
    }

    public static void injectApplicationContext(
            MailProviderBatchOperation instance, Context applicationContext) {
        instance.applicationContext = applicationContext;
    }

    public static void injectMailDatabase(
            MailProviderBatchOperation instance, MailDatabase mailDatabase) {
        instance.mailDatabase = mailDatabase;
    }

    public static void injectMailRepository(
            MailProviderBatchOperation instance, MailRepository mailRepository) {
        instance.mailRepository = mailRepository;
    }
}
