package com.meltarix.portal.mail.maillist.ui.contactview

/**
 * Whether a row's badge should animate when bound, and whether the row is selected.
 */
data class ContactBadgeAnimationDetails(
    val shouldAnimate: Boolean,
    val isSelected: Boolean
)
