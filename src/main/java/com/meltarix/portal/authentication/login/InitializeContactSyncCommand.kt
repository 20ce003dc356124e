/*
 * Runs contact-sync initialisation for one account through the authentication module adapter, with
 * sync turned on or off by the constructor flag.
 */
package com.meltarix.portal.authentication.login

import android.content.Context
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.android.mail.account.data.AccountId
import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava
import com.meltarix.portal.authentication.AuthenticationModule
import com.meltarix.portal.authentication.AuthenticationModuleAdapter
import javax.inject.Inject

class InitializeContactSyncCommand(
    private val account: AccountInterfaceJava,
    private val syncEnabled: Boolean
) :
    CompletableCommand {

    @Inject
    lateinit var authenticationModuleAdapter: AuthenticationModuleAdapter

    @Inject
    lateinit var context: Context

    init {
        // Injection runs during construction, so the lateinit fields are already set when
        // doCommand runs, and the authentication component must exist before this command is
        // created.
        AuthenticationModule.authenticationComponent.inject(this)
    }

    override fun doCommand() {
        val accountId = AccountId(account.uuid, account.id)
        authenticationModuleAdapter.initContactsSync(accountId, syncEnabled)
    }
}
