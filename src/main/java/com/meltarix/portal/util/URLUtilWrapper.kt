package com.meltarix.portal.util

import android.webkit.URLUtil
import javax.inject.Inject

/**
 * Instance wrapper of URLUtil, so that callers can be tested with a replacement.
 */
class URLUtilWrapper @Inject constructor() {
    fun isValidUrl(url: String?): Boolean = URLUtil.isValidUrl(url)
}
