/*
 * Tests how PostAviseWebpageUrlManager, built with a TANUrlParser, adds a campaign to a page
 * address and decides which links count as external. The campaign goes in as an encoded campaignId
 * query parameter and is left off when it is null. A link on another host counts as external
 * unless it carries a non-empty tan parameter, while a link on the page's own host does not count
 * as external.
 */
package com.meltarix.portal.ui.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PostAviseWebpageUrlManagerTest {

    private static final String WEBPAGE = "https://post.example.test/avise";

    private final PostAviseWebpageUrlManager manager = new PostAviseWebpageUrlManager(new TANUrlParser());

    @Test
    public void campaignIsAddedToThePageAddress() {
        // The space in "c 1" is encoded as %20, not as a plus sign, so the parameter value reads
        // c%201.
        assertEquals(WEBPAGE + "?campaignId=c%201", manager.createWebpageUrl(WEBPAGE, "c 1"));
        assertEquals(WEBPAGE, manager.createWebpageUrl(WEBPAGE, null));
    }

    @Test
    public void onlyOtherHostsWithoutTanAreExternal() {
        assertFalse(manager.isExternalLink(WEBPAGE, "https://post.example.test/letter/1"));
        // This link is on another host but carries a tan value, and that alone keeps it inside.
        assertFalse(manager.isExternalLink(WEBPAGE, "https://letters.example.test/open?tan=123456"));
        // An empty tan value counts as no TAN, so this other-host link is external.
        assertTrue(manager.isExternalLink(WEBPAGE, "https://letters.example.test/open?tan="));
        assertTrue(manager.isExternalLink(WEBPAGE, "https://shop.example.test/"));
        // A mail or phone link leaves the page too (its address has no query to look for a TAN in).
        assertTrue(manager.isExternalLink(WEBPAGE, "mailto:post@example.test"));
    }
}
