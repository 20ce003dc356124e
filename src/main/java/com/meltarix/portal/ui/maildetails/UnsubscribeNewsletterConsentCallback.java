/*
 * The two answers the unsubscribe consent dialog hands to its parent fragment.
 */
package com.meltarix.portal.ui.maildetails;

/**
 * Answers of {@link UnsubscribeConsentDialogFragment}.
 */
public interface UnsubscribeNewsletterConsentCallback {

    void unsubscribeFromNewsletter();

    void markAsSpamAnyway();
}
