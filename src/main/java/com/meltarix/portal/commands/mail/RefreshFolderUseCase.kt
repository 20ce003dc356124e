package com.meltarix.portal.commands.mail

import com.meltarix.portal.account.Account
import com.meltarix.portal.core.restmail.sync.MailSyncer
import com.meltarix.portal.model.Folder

import javax.inject.Inject

/**
 * Brings one folder up to date with the server: the pre-sync step, and the sync unless the
 * pre-sync found nothing to do.
 */
class RefreshFolderUseCase @Inject constructor(private val mailSyncer: MailSyncer) {

    fun refreshFolder(account: Account, folder: Folder) {
        if (mailSyncer.preSync(account, folder)) {
            mailSyncer.sync(account, folder)
        }
    }
}
