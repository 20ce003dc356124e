package com.meltarix.portal.android.mail.tracking.data

/**
 * The app as tracking reports it: its brand ("gmx", "webde", "mailcom", "eue").
 */
class AppInfo(
    val appBrandString: String
)
