package com.meltarix.portal.android.lib.brand

/**
 * Display names of the brands, by the brand number an account stores (0 to 6, 4 being unknown).
 * This build names each brand's accounts after the app.
 */
object Brand {

    private const val MAIL_ACCOUNT_NAME = "Mail"
    private const val UNKNOWN_BRAND = 4

    @JvmStatic
    fun getBrandName(brand: Int): String = if (brand in 0..6 && brand != UNKNOWN_BRAND) MAIL_ACCOUNT_NAME else ""

    /**
     * The app brand as monitoring reports it, by the brand number BrandHelper detects.
     */
    @JvmStatic
    fun getAppBrandName(brand: Int): String = when (brand) {
        0 -> "gmx"
        1 -> "webde"
        2 -> "mailcom"
        3 -> "eue"
        else -> "unknown"
    }
}
