/*
 * Wraps the hashed account id that pixels send as profile.
 */
package com.meltarix.portal.android.mail.tracking.data

class MobsiProfile(
    val hashedAccountId: String
)
