package com.meltarix.portal.android.mail.tracking.data

/**
 * What tracking knows about one account: brand, hashed profile id, test groups and the
 * permissions the user gave.
 */
class TrackingAccountInfo(
    val brand: TrackingBrand,
    val mobsiProfile: MobsiProfile,
    val testgroupsString: String,
    val trackingPermissions: TrackingPermissions
)
