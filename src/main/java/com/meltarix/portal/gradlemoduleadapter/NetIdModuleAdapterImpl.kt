/*
 * Exposes this app's brand, accounts, configured texts, feature toggle, user agent and per-account
 * network access in the shape the netID module asks for. Every property is a getter that
 * recomputes its value on each read, so nothing is cached here. Account-specific network work
 * always goes through the mail communicator looked up by account UUID, and that lookup runs again
 * on every call.
 */
package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.MailApplication
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.lib.brand.BrandHelper
import com.meltarix.portal.android.mail.netid.NetIdModuleAdapter
import com.meltarix.portal.android.mail.netid.model.NetIdAccount
import com.meltarix.portal.android.mail.netid.model.NetIdConfigurableTexts
import com.meltarix.portal.android.mail.netid.network.api.NetIdServiceCommunicator
import com.meltarix.portal.android.mail.netid.ui.NetIdBrand
import com.meltarix.portal.android.mail.netid.ui.contactbadge.ColorGenerator
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.manager.NetIdConfigBlock
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.webview.UserAgentCreator

class NetIdModuleAdapterImpl(
    private val mailApplication: MailApplication,
    private val preferences: Preferences,
    private val netIdConfigBlock: NetIdConfigBlock,
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val featureManager: FeatureManager,
): NetIdModuleAdapter {
    override val netIdBrand: NetIdBrand?
        // BrandHelper reports 0 for GMX and 1 for WEB.DE
        get() = when(BrandHelper.detectBrand(mailApplication)) {
            0 -> NetIdBrand.GMX
            1 -> NetIdBrand.WEBDE
            else -> null
        }

    override val netIdAccounts: List<NetIdAccount>
        get() {
            // Read once per property access, so each account is compared against the same default.
            val defaultAccountId: Long? = preferences.defaultAccount?.id

            // Keeps only accounts with a non-empty email that are DACH and whose country code is
            // in the netID set; for example, a DACH account with code "IT" or with an empty email
            // is left out.
            return preferences.accounts.filterNot { it.email.isNullOrEmpty() || !it.isDach }
                .filter { WHITELISTED_NET_ID_COUNTRIES.contains(it.countryCodeIso) }
                .map { account ->
                    val accountId = account.id
                    // The non-null assertion on email holds because the first filter already
                    // dropped null and empty emails; the last flag is true only for the
                    // preferences' default account.
                    NetIdAccount(
                        account.id,
                        account.uuid,
                        account.name,
                        account.email!!,
                        ColorGenerator.generateContactColor(account.email),
                        defaultAccountId != null && accountId == defaultAccountId
                    )
                }
        }

    override val configurableTexts: NetIdConfigurableTexts
        get() = NetIdConfigurableTexts(netIdConfigBlock.softLoginHeadline, netIdConfigBlock.softLoginText,
            netIdConfigBlock.hardLoginHeadline, netIdConfigBlock.hardLoginText)

    @Throws(AccountUnavailableException::class, RequestException::class)
    override fun getNetIdNetworkCommunicator(accountUuid: String): NetIdServiceCommunicator {
        // Account lookup and request errors from the provider are passed on to the caller, as the
        // @Throws list declares.
        return mailCommunicatorProvider.getMailCommunicator(accountUuid).createNetIdServiceNetworkCommunicator()
    }

    override fun getBaseFollowUrl(accountUuid: String): String {
        // Requests the PAC anew on each call, with no local cache.
        val pac = mailCommunicatorProvider.getMailCommunicator(accountUuid).requestPAC()
        // A missing PAC or a missing follow URI gives an empty string, while getBaseClientInfoUrl
        // returns null in the same case.
        return pac?.netIdFollowUri ?: ""
    }

    @Throws(AccountUnavailableException::class, LoginException::class, RequestException::class)
    override fun getBaseClientInfoUrl(accountUuid: String): String? {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid).requestPAC()?.netIdClientInfoUri
    }

    override val isNetIdFeatureEnabled: Boolean
        get() = featureManager.isFeatureEnabled(FeatureEnum.NET_ID)

    override fun getUserAgent(systemUserAgent: String): String {
        // A new creator is built per call, combining the given system user agent with app-specific
        // data.
        val userAgentCreator = UserAgentCreator(mailApplication)
        return userAgentCreator.getAppSpecificUserAgent(systemUserAgent)
    }

    private companion object {
        /** ISO country codes of the countries netID serves. */
        val WHITELISTED_NET_ID_COUNTRIES = setOf("DE", "AT", "CH")
    }
}
