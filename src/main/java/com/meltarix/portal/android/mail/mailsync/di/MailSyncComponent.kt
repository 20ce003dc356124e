package com.meltarix.portal.android.mail.mailsync.di

import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.operation.ListSmartFolderOperation
import com.meltarix.portal.android.mail.mailsync.operation.SpecialFolderDetector
import com.meltarix.portal.injection.ComponentProvider

/**
 * The mail sync module's objects, one of each per init.
 */
class MailSyncComponent internal constructor(val mailSyncModuleAdapter: MailSyncModuleAdapter) {

    /**
     * Built on first use: the virtual folders are stored in the app's mail database, which the
     * application component owns.
     */
    val listSmartFolderOperation: ListSmartFolderOperation by lazy {
        ListSmartFolderOperation(
            { mailSyncModuleAdapter },
            ComponentProvider.getApplicationComponent().getVirtualFolderRepository(),
            SpecialFolderDetector()
        )
    }
}
