package com.meltarix.portal.network.modulecommunicators

import android.content.Context

import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.compose.rest.ComposeServiceCommunicator
import com.meltarix.portal.network.MailCommunicator
import com.meltarix.portal.network.ModuleNetworkCommunicator
import com.meltarix.portal.network.ServiceScopeProvider

/**
 * The compose module's way to the mail service: its calls run through the mail communicator's
 * session with the mail service scope, against the PAC's mail service base URI.
 */
class ComposeServiceNetworkCommunicator(
    mailCommunicator: MailCommunicator,
    serviceScopeProvider: ServiceScopeProvider
) : ModuleNetworkCommunicator(mailCommunicator, serviceScopeProvider), ComposeServiceCommunicator {

    /**
     * Null until initService gets a PAC with a mail service base URI.
     */
    private var mailServiceBaseUri: String? = null

    override fun isCommunicatorReady(): Boolean {
        return mailServiceBaseUri != null
    }

    @Throws(RequestException::class)
    override fun initService(context: Context) {
        // A null PAC or an empty URI leaves the communicator as it was.
        mailCommunicator.requestPAC()?.mailServiceBaseUri?.takeIf { it.isNotEmpty() }?.let {
            mailServiceBaseUri = it
        }
    }

    @Throws(RequestException::class)
    override fun getIdentityEmails(): List<String> {
        val response = mailCommunicator.getServerSideIdentities()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            throw RequestException("Could not load the identities: " + response.code())
        }
        return body.identities.orEmpty().mapNotNull { it.email?.takeIf { email -> email.isNotEmpty() } }
    }
}
