package com.meltarix.portal.pcl

/**
 * The account a promo card would be shown for, as the display filters see it.
 */
data class PclFilterValidatorAccount(
    val currentAccountUuid: String,
    val currentAccountCapabilities: Set<String>,
    val currentAccountChosenOneInbox: Boolean,
    val currentAccountHasUsedOneInbox: Boolean,
)
