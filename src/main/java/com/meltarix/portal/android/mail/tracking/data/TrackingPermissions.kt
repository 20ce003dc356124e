package com.meltarix.portal.android.mail.tracking.data

/**
 * Brain tracking covers the pixels themselves, TGP tracking the per-mail labels (mail id, date,
 * category).
 */
class TrackingPermissions(
    val isBrainTrackingAllowed: Boolean,
    val isTGPTrackingAllowed: Boolean
)
