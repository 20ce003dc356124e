package com.meltarix.portal.ui.post

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.account.PostAviseUserState
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.network.MailCommunicatorProvider

import java.net.HttpURLConnection

/**
 * Asks the post avise service whether an account takes part: a successful answer means active,
 * "not found" means inactive.
 */
class PostAviseRequestManager(private val mailCommunicatorProvider: MailCommunicatorProvider) {

    /**
     * Null when the service gave another answer.
     */
    @Throws(RequestException::class, AccountUnavailableException::class)
    fun loadPostAviseUserState(account: Account): PostAviseUserState? {
        val response = mailCommunicatorProvider.getMailCommunicator(account.uuid).postAviseStatus
        return when {
            response.isSuccessful -> PostAviseUserState.ACTIVE
            response.code() == HttpURLConnection.HTTP_NOT_FOUND -> PostAviseUserState.INACTIVE
            else -> null
        }
    }
}
