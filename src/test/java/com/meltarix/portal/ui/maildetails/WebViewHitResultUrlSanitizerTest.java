/*
 * Robolectric tests of the sanitizer that turns a web view's hit-result text into plain text, run
 * with a plain Application in place of the app's own.
 */
package com.meltarix.portal.ui.maildetails;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebViewHitResultUrlSanitizerTest {

    private final WebViewHitResultUrlSanitizer sanitizer = new WebViewHitResultUrlSanitizer();

    @Test
    public void dropsMailAndPhoneSchemesAndDecodes() {
        assertEquals("a@b.de", sanitizer.sanitize("MAILTO:a@b.de"));
        // Percent escapes are decoded after the scheme goes: "%2B49%20721" becomes "+49 721".
        assertEquals("+49 721", sanitizer.sanitize("tel:%2B49%20721"));
    }

    @Test
    public void keepsWebLinksAndMapsNullToEmpty() {
        // A web link is only trimmed, and its "%20" stays encoded.
        assertEquals("https://example.org/a%20b", sanitizer.sanitize(" https://example.org/a%20b "));
        assertEquals("", sanitizer.sanitize(null));
    }
}
