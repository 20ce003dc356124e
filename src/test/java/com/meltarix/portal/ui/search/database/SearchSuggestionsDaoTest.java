/*
 * Runs SearchSuggestionsDao against a fresh in-memory Room database for each test, closed
 * afterwards. The test inserts "invoice" twice around "holiday". It expects the repeat to be
 * stored only once, and the caller's LIKE pattern to filter the rows.
 */
package com.meltarix.portal.ui.search.database;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.database.Cursor;

import androidx.room.Room;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SearchSuggestionsDaoTest {

    private SearchSuggestionsDatabase database;

    @Before
    public void setUp() {
        // Main-thread queries are allowed because the test calls the DAO directly on its own
        // thread.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SearchSuggestionsDatabase.class)
                .allowMainThreadQueries()
                .build();
    }

    @After
    public void tearDown() {
        database.close();
    }

    @Test
    public void repeatedQueryIsStoredOnceAndLikePatternFilters() {
        SearchSuggestionsDao dao = database.searchSuggestionsDao();
        dao.insert(new RecentSearchSuggestion(0, "invoice", 1, 0));
        dao.insert(new RecentSearchSuggestion(0, "holiday", 2, 0));
        // This repeats "invoice" with a different third argument.
        dao.insert(new RecentSearchSuggestion(0, "invoice", 3, 0));

        try (Cursor all = dao.getRecentSuggestions()) {
            // The repeat gives two rows, not three.
            assertEquals(2, all.getCount());
            all.moveToFirst();
            // The "invoice" inserted again comes first, ahead of "holiday", which was inserted
            // between the two.
            assertEquals("invoice", all.getString(all.getColumnIndexOrThrow("queryString")));
        }
        // The caller supplies the wildcards; "%oli%" matches "holiday" only.
        try (Cursor filtered = dao.getRecentSuggestions("%oli%")) {
            assertEquals(1, filtered.getCount());
            filtered.moveToFirst();
            assertEquals("holiday", filtered.getString(filtered.getColumnIndexOrThrow("queryString")));
        }
    }
}
