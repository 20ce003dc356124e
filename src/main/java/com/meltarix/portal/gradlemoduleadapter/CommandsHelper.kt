package com.meltarix.portal.gradlemoduleadapter

import com.meltarix.portal.account.Account
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.commands.DoAdditionalServiceCommand
import timber.log.Timber

/**
 * Runs the service calls of a freshly signed-in account (identities, quota, PGP state, ...). A
 * failure is logged only: the account is signed in anyway.
 */
class CommandsHelper {

    fun runAdditionalServiceCommand(account: AccountInterfaceJava) {
        try {
            DoAdditionalServiceCommand(account as Account).doCommand()
        } catch (e: CommandException) {
            Timber.e(e, "Additional service calls failed")
        }
    }
}
