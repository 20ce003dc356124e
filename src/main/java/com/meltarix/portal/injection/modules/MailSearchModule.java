/*
 * Creates the file-backed Room database search_suggestions.db through a singleton provider and
 * derives its DAO from that instance, so the DAO and the database come from one shared object.
 */
package com.meltarix.portal.injection.modules;

import android.content.Context;

import androidx.room.Room;

import com.meltarix.portal.ui.search.database.SearchSuggestionsDao;
import com.meltarix.portal.ui.search.database.SearchSuggestionsDatabase;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * The recent-search suggestions database of mail search.
 */
@Module
public class MailSearchModule {

    private static final String SEARCH_SUGGESTIONS_DATABASE_NAME = "search_suggestions.db";

    @Provides
    @Singleton
    public SearchSuggestionsDatabase provideSearchSuggestionsDatabase$mail_webdeRelease(Context context) {
        // With fallbackToDestructiveMigration, a schema version change that has no matching
        // migration drops and recreates the tables, losing stored suggestions instead of failing.
        return Room.databaseBuilder(context, SearchSuggestionsDatabase.class, SEARCH_SUGGESTIONS_DATABASE_NAME)
                .fallbackToDestructiveMigration()
                .build();
    }

    @Provides
    @Singleton
    public SearchSuggestionsDao provideOperationStoreDao$mail_webdeRelease(SearchSuggestionsDatabase database) {
        return database.searchSuggestionsDao();
    }
}
