package com.meltarix.portal.ui.maildetails;

import android.net.Uri;

import javax.inject.Inject;

/**
 * Turns the link of a long-pressed WebView element into what the user expects to copy or share:
 * "mailto:a@b.c" and "tel:%2B49..." become "a@b.c" and "+49...".
 */
public class WebViewHitResultUrlSanitizer {

    private static final String[] SCHEMES_TO_DROP = {"mailto:", "tel:", "sms:"};

    @Inject
    public WebViewHitResultUrlSanitizer() {
    }

    public String sanitize(String url) {
        if (url == null) {
            return "";
        }
        String result = url.trim();
        for (String scheme : SCHEMES_TO_DROP) {
            if (result.regionMatches(true, 0, scheme, 0, scheme.length())) {
                return Uri.decode(result.substring(scheme.length()));
            }
        }
        return result;
    }
}
