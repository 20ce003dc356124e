package com.meltarix.portal.helper

import com.meltarix.portal.account.Account

import java.util.Locale

object BrandDetector {

    /**
     * Returns the Adition brand string for the account, splitting GMX by country.
     */
    fun getAditionBrand(account: Account?, countryISO: String?): String {
        // A null account yields an empty string.
        return when (account?.brand) {
            // Codes 0 and 5 share the same split. The country code is lowercased with Locale.ROOT,
            // so "AT" gives "gmxat". A null country gives "gmx".
            0, 5 -> when (countryISO?.lowercase(Locale.ROOT)) {
                "at" -> "gmxat"
                "ch" -> "gmxch"
                else -> "gmx"
            }

            1 -> "webde"
            6 -> "gmxint"
            2 -> "mailcom"
            3, null -> ""
            else -> ""
        }
    }
}
