package com.meltarix.portal.android.lib.brand

/**
 * Display names of the brands, by the brand number an account stores (0 to 3, as BrandHelper
 * numbers them). This build names each brand's accounts after the app.
 */
object Brand {

    private const val MAIL_ACCOUNT_NAME = "Mail"

    @JvmStatic
    fun getBrandName(brand: Int): String = if (brand in 0..3) MAIL_ACCOUNT_NAME else ""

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
