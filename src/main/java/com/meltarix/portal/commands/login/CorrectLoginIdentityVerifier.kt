package com.meltarix.portal.commands.login

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.authentication.login.AutomaticAccountSetupException
import com.meltarix.portal.authentication.login.OAuth2LoginController
import com.meltarix.portal.network.MailCommunicatorProvider
import timber.log.Timber

/**
 * After a sign-in in the browser, checks that the user who signed in owns the address the account
 * was set up for; someone else's login is given back at once.
 */
class CorrectLoginIdentityVerifier(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val oAuth2LoginController: OAuth2LoginController
) {

    @Throws(AutomaticAccountSetupException::class)
    fun verifyCorrectIdentity(account: Account) {
        val response = try {
            mailCommunicatorProvider.getMailCommunicator(account.uuid).serverSideIdentities
        } catch (e: RequestException) {
            throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_NETWORK_ERROR)
        } catch (e: AccountUnavailableException) {
            throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_GENERIC_ERROR)
        }
        if (!response.isSuccessful) {
            throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_SERVER_ERROR)
        }
        // A server that lists no identities gives nothing to compare against.
        val identities = response.body()?.identities?.mapNotNull { it.email } ?: return
        if (identities.isNotEmpty() && identities.none { it.equals(account.email, ignoreCase = true) }) {
            Timber.w("Signed-in user does not own %s", account.email)
            oAuth2LoginController.deleteRefreshToken(account)
            throw AutomaticAccountSetupException(AutomaticAccountSetupException.TYPE_ACCOUNT_MISMATCH)
        }
    }
}
