package com.meltarix.portal.account

/**
 * Settings of the unified inbox. With [includeInGenericViews] it is shown among the generic views,
 * and the drawer keeps the last real account selected while it is open.
 */
data class UnifiedInboxSettings(val includeInGenericViews: Boolean)
