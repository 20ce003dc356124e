package com.meltarix.portal.ads;

/**
 * Keys for ad placements. SECTION_INBOX is SECTION_PREFIX_SMART_CATEGORY followed by "inbox", so
 * both use the same section naming.
 */
public class AditionPlacements {

    public static final String CATEGORY_LIST = "list";

    public static final String TAGID_BOTTOM = "bottom";
    public static final String TAGID_INLINE = "inline";
    public static final String TAGID_INTERSTITIAL = "interstitial";
    public static final String SECTION_INBOX = "app_and/inbox";

    // prefix for the smart category sections, the suffix is the smart category key
    public static final String SECTION_PREFIX_SMART_CATEGORY = "app_and/";

    private AditionPlacements() {
        // this class is for constants only, no instance
    }
}
