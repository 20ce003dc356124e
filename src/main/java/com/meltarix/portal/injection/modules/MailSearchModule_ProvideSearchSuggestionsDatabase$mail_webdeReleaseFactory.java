/*
 * Creates the search suggestions database by passing the injected Context to the module's Room
 * builder. Every get() runs that builder again, so a second call would create another Room
 * database object for the same file unless scoping caches the result.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Factory for the search suggestions database; the component wraps it in a DoubleCheck.
 */
public final class MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory
        implements Factory<SearchSuggestionsDatabase> {
    private final MailSearchModule module;

    private final Provider<Context> contextProvider;

    public MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory(
            MailSearchModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SearchSuggestionsDatabase get() {
        return provideSearchSuggestionsDatabase$mail_webdeRelease(module, contextProvider.get());
    }

    public static MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory create(
            MailSearchModule module, Provider<Context> contextProvider) {
        return new MailSearchModule_ProvideSearchSuggestionsDatabase$mail_webdeReleaseFactory(module, contextProvider);
    }

    public static SearchSuggestionsDatabase provideSearchSuggestionsDatabase$mail_webdeRelease(
            MailSearchModule instance, Context context) {
        // A null database from the module is rejected here with a NullPointerException carrying
        // this message, before it reaches any caller.
        return Preconditions.checkNotNull(instance.provideSearchSuggestionsDatabase$mail_webdeRelease(context),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
