package com.meltarix.portal.mail.maillist.view.ads

/**
 * The swipe-to-upsell settings the mail list reads; the app's config block provides them.
 */
interface Swipe2UpsellInterface
