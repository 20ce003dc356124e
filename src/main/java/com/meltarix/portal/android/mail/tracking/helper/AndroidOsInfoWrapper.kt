package com.meltarix.portal.android.mail.tracking.helper

import android.os.Build

/**
 * Device and OS facts sent with tracking data.
 */
object AndroidOsInfoWrapper {

    /** Manufacturer and model, e.g. "Google Pixel 7". */
    val deviceString: String
        get() = "${Build.MANUFACTURER} ${Build.MODEL}"

    fun getSdkInt(): Int = Build.VERSION.SDK_INT
}
