/*
 * Declares what the netID feature needs from the host app. Some values are shared by all accounts,
 * while others are looked up from an account UUID. Those lookups declare checked exceptions for an
 * unavailable account or a failed request, and the client info URL lookup can also fail at login.
 */
package com.meltarix.portal.android.mail.netid

import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdConfigurableTexts
import com.meltarix.portal.android.mail.netid.network.api.NetIdServiceCommunicator
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand

interface NetIdModuleAdapter {
    val netIdAccounts: List<NetIdAccount>

    /** Null for brands netID does not serve. */
    val netIdBrand: NetIdBrand?
    val configurableTexts: NetIdConfigurableTexts

    val isNetIdFeatureEnabled: Boolean

    fun getUserAgent(systemUserAgent: String): String

    @Throws(AccountUnavailableException::class, RequestException::class)
    fun getNetIdNetworkCommunicator(accountUuid: String): NetIdServiceCommunicator

    /**
     * Unlike getBaseFollowUrl, this may return null and declares login as well as request
     * failures.
     */
    @Throws(AccountUnavailableException::class, LoginException::class, RequestException::class)
    fun getBaseClientInfoUrl(accountUuid: String): String?

    fun getBaseFollowUrl(accountUuid: String): String
}
