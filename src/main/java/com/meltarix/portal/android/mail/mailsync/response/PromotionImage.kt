package com.meltarix.portal.android.mail.mailsync.response

/**
 * One promotion card image of a mail, by its web URL.
 */
data class PromotionImage(val image: String)
