package com.meltarix.portal.core;

/**
 * Flags a mail carries on the server. EINEUNDEINS_SPAM reports the mail as spam.
 */
public enum Flag {
    SEEN,
    ANSWERED,
    FORWARDED,
    FLAGGED,
    EINEUNDEINS_SPAM
}
