/*
 * Supplies the SearchSuggestionsDao by resolving the database from databaseProvider on each get()
 * and asking the module for that database's DAO. This class keeps no instance of its own, so the
 * singleton scope of the module method and of the database decides whether callers share one DAO.
 */
package com.meltarix.portal.injection.modules;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the search suggestions DAO, taken from the suggestions database.
 */
public final class MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory
        implements Factory<SearchSuggestionsDao> {
    private final MailSearchModule module;

    private final Provider<SearchSuggestionsDatabase> databaseProvider;

    public MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory(
            MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
        this.module = module;
        this.databaseProvider = databaseProvider;
    }

    @Override
    public SearchSuggestionsDao get() {
        return provideOperationStoreDao$mail_webdeRelease(module, databaseProvider.get());
    }

    public static MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory create(
            MailSearchModule module, Provider<SearchSuggestionsDatabase> databaseProvider) {
        return new MailSearchModule_ProvideOperationStoreDao$mail_webdeReleaseFactory(module, databaseProvider);
    }

    public static SearchSuggestionsDao provideOperationStoreDao$mail_webdeRelease(
            MailSearchModule instance, SearchSuggestionsDatabase database) {
        // When the module returns null, checkNotNull throws a NullPointerException carrying this
        // message, which is the same outcome checkNotNullFromProvides gives in the other
        // factories.
        return Preconditions.checkNotNull(instance.provideOperationStoreDao$mail_webdeRelease(database),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
