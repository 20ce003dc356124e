/*
 * Models the login flow's screen states as a sealed hierarchy: an account picker and a loading
 * screen for one account. Each passes its brand and login type to the base, which maps the brand
 * to logos lazily on first access.
 */
package com.meltarix.portal.android.mail.netid.ui

import com.meltarix.portal.android.mail.netid.model.NetIdAccount

sealed class NetIdState(
    private val brand: NetIdBrand,
    open val loginType: LoginType,
    open var shouldProceedToNext: Boolean = true
) {
    val brandLogo by lazy {
        when (brand) {
            NetIdBrand.GMX -> NetIdIcon.DrawableResourceIcon(NetIdIcons.gmxLogo)
            NetIdBrand.WEBDE -> NetIdIcon.DrawableResourceIcon(NetIdIcons.webdeLogo)
        }
    }
    /**
     * Differs from brandLogo only for WEBDE, which gets the outlined logo; GMX uses the same
     * drawable for both.
     */
    val poweredByLogo by lazy {
        when (brand) {
            NetIdBrand.GMX -> NetIdIcon.DrawableResourceIcon(NetIdIcons.gmxLogo)
            NetIdBrand.WEBDE -> NetIdIcon.DrawableResourceIcon(NetIdIcons.webdeLogoOutlined)
        }
    }

    data class AccountPickerScreen(
        val brand: NetIdBrand,
        override val loginType: LoginType,
        val title: String = "",
        val accounts: List<NetIdAccount>
    ) : NetIdState(brand, loginType)

    /**
     * subTitle is computed once at construction, replacing every <VAR> with accountName.
     */
    data class LoadingScreenState(
        val brand: NetIdBrand,
        override val loginType: LoginType,
        val accountName: String,
        val title: String,
        private val subTitlePlaceholder: String,
        val sharedLoginUrl: String?,
        val redirectUriBase: String
    ) : NetIdState(brand, loginType) {
        // The placeholder text marks the spot for the account name with <VAR>
        val subTitle = subTitlePlaceholder.replace("<VAR>", accountName)
    }
}
