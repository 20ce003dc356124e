/*
 * Feeds FeedbackDataRepository a list-backed FAQDao and checks the row order from
 * getFeedbackItems. The order is a title, the FAQ rows, one further row, a second title, and last
 * the feedback row with OPEN_FEEDBACK_EMAIL. With the table empty the repository uses its fallback
 * entries instead, dropping any without a link.
 */
package com.meltarix.portal.helpandfeedback.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.meltarix.portal.helpandfeedback.dao.FAQDao;
import com.meltarix.portal.helpandfeedback.entities.FAQEntity;
import com.meltarix.portal.helpandfeedback.ui.FeedbackRowInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FeedbackDataRepositoryTest {

    /**
     * The DAO reads and writes this list directly, so a test fills it before building the
     * repository and the repository sees exactly those rows.
     */
    private final List<FAQEntity> stored = new ArrayList<>();

    private final FAQDao dao = new FAQDao() {
        @Override
        public List<FAQEntity> getAll() {
            return stored;
        }

        @Override
        public void deleteAll() {
            stored.clear();
        }

        @Override
        public void insertAll(List<FAQEntity> entities) {
            stored.addAll(entities);
        }
    };

    @Test
    public void faqRowsStandBetweenTitleAndFooterAndFeedbackRowComesLast() {
        stored.addAll(Arrays.asList(new FAQEntity(1, "First", "https://help/1"), new FAQEntity(2, "Second", null)));
        List<FeedbackRowInfo> rows = new FeedbackDataRepository(RuntimeEnvironment.getApplication(), dao).getFeedbackItems();

        // Six rows: the title, both FAQs, one further row, the second title and the feedback row.
        // The FAQ without a link, Second, is still listed.
        assertEquals(6, rows.size());
        assertTrue(rows.get(0).isTitle());
        assertEquals("First", rows.get(1).getText());
        assertEquals("https://help/1", rows.get(1).getAction());
        assertEquals("Second", rows.get(2).getText());
        assertTrue(rows.get(4).isTitle());
        assertEquals(FeedbackDataRepository.OPEN_FEEDBACK_EMAIL, rows.get(5).getAction());
    }

    @Test
    public void emptyFaqTableFallsBackAndDropsFallbackRowsWithoutLink() {
        List<FeedbackRowInfo> rows = new FeedbackDataRepository(RuntimeEnvironment.getApplication(), dao).getFeedbackItems();

        // The bundled fallback links are empty, so only the four static rows remain.
        assertEquals(4, rows.size());
        assertTrue(rows.get(0).isTitle());
        assertTrue(rows.get(2).isTitle());
        assertEquals(FeedbackDataRepository.OPEN_FEEDBACK_EMAIL, rows.get(3).getAction());
    }
}
