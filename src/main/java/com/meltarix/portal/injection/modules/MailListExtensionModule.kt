package com.meltarix.portal.injection.modules

import com.meltarix.portal.ui.maillist.MailListAction
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftFolderObserver
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftListItemClickExecutor
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.drafts.DraftsGetter
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxDeletionActionHandler
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxFolderObserver
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxGetter
import com.meltarix.portal.ui.maillist.moduleconnector.outbox.OutboxListItemClickExecutor

import dagger.Module
import dagger.Provides
import dagger.multibindings.IntKey
import dagger.multibindings.IntoMap

/**
 * The mail list connectors of the folders whose mails live in a module of their own, keyed by
 * folder type: the drafts of the draft sync module and the outbox of the outbox sync module.
 */
@Module
class MailListExtensionModule {

    /**
     * The connector has no slot for the getters: the mail list's view model loads the items of
     * both folders from the repos itself.
     */
    @Suppress("UNUSED_PARAMETER")
    @Provides
    @IntoMap
    @IntKey(FOLDER_TYPE_DRAFTS)
    fun provideDraftsFolderConnector(
        draftsGetter: DraftsGetter,
        draftsDeletionActionHandler: DraftsDeletionActionHandler,
        draftFolderObserver: DraftFolderObserver,
        draftListItemClickExecutor: DraftListItemClickExecutor
    ): MailListConnector =
        MailListConnector(draftFolderObserver, draftsDeletionActionHandler, draftListItemClickExecutor, SUPPORTED_ACTIONS)

    @Suppress("UNUSED_PARAMETER")
    @Provides
    @IntoMap
    @IntKey(FOLDER_TYPE_OUTBOX)
    fun provideOutboxFolderConnector(
        outboxGetter: OutboxGetter,
        outboxDeletionActionHandler: OutboxDeletionActionHandler,
        outboxFolderObserver: OutboxFolderObserver,
        outboxListItemClickExecutor: OutboxListItemClickExecutor
    ): MailListConnector =
        MailListConnector(outboxFolderObserver, outboxDeletionActionHandler, outboxListItemClickExecutor, SUPPORTED_ACTIONS)

    private companion object {
        const val FOLDER_TYPE_DRAFTS = 1
        const val FOLDER_TYPE_OUTBOX = 4

        // Drafts and outbox mails are neither read, starred, moved nor answered; they can only be
        // selected (and deleted).
        val SUPPORTED_ACTIONS = listOf(MailListAction.SELECT_ALL)
    }
}
