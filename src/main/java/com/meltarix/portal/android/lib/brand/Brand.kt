package com.meltarix.portal.android.lib.brand

/**
 * Display names of the brands, by the brand number an account stores (as BrandHelper numbers
 * them).
 */
object Brand {

    @JvmStatic
    fun getBrandName(brand: Int): String = when (brand) {
        0 -> "GMX"
        1 -> "WEB.DE"
        2 -> "mail.com"
        3 -> "1&1"
        else -> ""
    }
}
