/*
 * Holds the mail sync component, rebuilt from the host's adapter on each init call; reading
 * mailSyncComponent before any init throws, as it is lateinit.
 */
package com.meltarix.portal.android.mail.mailsync

import android.content.Context
import com.meltarix.portal.android.mail.mailsync.di.MailSyncComponent

object MailSyncModule {

    lateinit var mailSyncComponent: MailSyncComponent
        private set

    /**
     * The module keeps nothing of the context.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(context: Context, mailSyncModuleAdapter: MailSyncModuleAdapter) {
        mailSyncComponent = MailSyncComponent(mailSyncModuleAdapter)
    }
}
