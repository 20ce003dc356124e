package com.meltarix.portal.android.lib.brand

import android.content.Context

/**
 * Detects the app's brand from its package name: 0 GMX, 1 WEB.DE, 2 mail.com, 3 1&1, -1 unknown.
 */
object BrandHelper {

    @JvmStatic
    fun detectBrand(context: Context): Int = detectBrand(context.packageName)

    @JvmStatic
    fun detectBrand(packageName: String): Int {
        val parts = packageName.lowercase().split('.')
        return when {
            "gmx" in parts -> 0
            "web" in parts -> 1
            "mailcom" in parts -> 2
            "eue" in parts -> 3
            else -> -1
        }
    }
}
