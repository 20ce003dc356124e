/*
 * Gives the PGP library, for each account, one communicator for the PGP service and one for the
 * key directory. Both methods pass the account uuid straight to MailCommunicatorProvider and ask
 * the returned mail communicator for the matching network communicator.
 */
package com.meltarix.portal.core

import com.meltarix.android.pgp.PgpModulePlugin
import com.meltarix.android.pgp.trinity.rest.PgpDirectoryCommunicator
import com.meltarix.android.pgp.trinity.rest.PgpServiceCommunicator
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.RxCommandExecutor
import com.meltarix.portal.network.MailCommunicatorProvider

/**
 * Gives the PGP library the PGP service and the key directory of an account.
 */
class MailPgpModulePlugin(
    @Suppress("unused") private val preferences: Preferences,
    @Suppress("unused") private val commandExecutor: RxCommandExecutor,
    private val mailCommunicatorProvider: MailCommunicatorProvider
) : PgpModulePlugin {

    override fun getPgpServiceCommunicator(accountUuid: String): PgpServiceCommunicator {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid).createPgpNetworkCommunicator()
    }

    override fun getPgpDirectoryCommunicator(accountUuid: String): PgpDirectoryCommunicator {
        return mailCommunicatorProvider.getMailCommunicator(accountUuid).createPgpDirectoryNetworkCommunicator()
    }
}
