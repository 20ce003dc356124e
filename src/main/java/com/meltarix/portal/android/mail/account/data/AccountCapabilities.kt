/*
 * Derives login features from a brand: token login for every brand except UNKNOWN, and OAuth2 only
 * for GMXNET, GMXCOM, WEBDE and MAILCOM.
 */
package com.meltarix.portal.android.mail.account.data

class AccountCapabilities(private val brand: AccountBrand) {

    fun canUseTokenLogin(): Boolean {
        return brand != AccountBrand.UNKNOWN
    }

    fun canUseOAuth2(): Boolean {
        return when (brand) {
            AccountBrand.GMXNET, AccountBrand.GMXCOM, AccountBrand.WEBDE, AccountBrand.MAILCOM -> true
            else -> false
        }
    }
}
