package com.meltarix.portal.receiver

import android.accounts.Account
import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CompletableCommand
import com.meltarix.portal.cleaning.AccountRemover
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.trackingcrashes.CrashManager
import com.meltarix.portal.trackingcrashes.GenericBreadcrumb
import com.meltarix.portal.trackingcrashes.Type
import javax.inject.Inject

/**
 * Handles an Android account removed in the system settings: the mail account behind it is
 * removed from the app too. It blocks until then, so it must not run on the main thread.
 */
class AndroidAccountUpdateHandlerCommand(private val removedAndroidAccount: Account) : CompletableCommand {

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var preferences: Preferences

    @Inject
    lateinit var accountRemover: AccountRemover

    @Inject
    lateinit var crashManager: CrashManager

    init {
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun doCommand() {
        // Only the app's own account type counts; an account already being removed is left alone.
        if (removedAndroidAccount.type != context.packageName) {
            return
        }
        val account = preferences.getAccountByAndroidAccount(removedAndroidAccount) ?: return
        if (account.isInDeleteProcess) {
            return
        }
        crashManager.addBreadcrumb(GenericBreadcrumb(message = "Android account removed: remove account", type = Type.USER))
        accountRemover.removeAccount(account.uuid)
    }
}
