/*
 * Builds the mail list fragment's view model with state tied to a saved-state registry owner.
 * Constructing the factory fills every injected field from the mail list module's injection
 * component. Each later create call passes those fields, the SavedStateHandle supplied by the base
 * factory, an IO dispatcher and values read from context resources into the view model's
 * constructor.
 */
package com.meltarix.portal.mail.maillist.view

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner
import com.meltarix.portal.android.mail.draftsync.DraftRepo
import com.meltarix.portal.android.mail.outboxsync.OutboxRepo
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.trusteddialog.TrustedDialogRepo
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.ProgrammaticInboxAdLoaderWrapper
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.converter.DraftItemConverter
import com.meltarix.portal.mail.maillist.ui.converter.OutboxItemConverter
import com.meltarix.portal.notifications.NotificationCanceler
import com.meltarix.portal.repository.InboxAdsRepository
import com.meltarix.portal.repository.MailListRepository
import com.meltarix.portal.repository.OneInboxHeaderStateRepository
import com.meltarix.portal.ui.maillist.view.EndlessScrollDecider
import com.meltarix.portal.ui.maillist.view.TrustedImageVisibilityDefiner
import com.meltarix.portal.util.MailListTimeProvider
import kotlinx.coroutines.Dispatchers
import javax.inject.Inject

/**
 * The owner supplies the saved-state registry. defaultArgs seed the SavedStateHandle when there is
 * no saved state to restore.
 */
class MailListFragmentViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle?
) : AbstractSavedStateViewModelFactory(
    owner,
    defaultArgs
) {

    @Inject
    lateinit var contactBadgeHelper: ContactBadgeHelper

    @Inject
    lateinit var outboxRepo: OutboxRepo

    /**
     * Used only to read resources: the spam-and-trash ads flag and the Resources object handed to
     * the view model.
     */
    @Inject
    lateinit var context: Context

    @Inject
    lateinit var draftRepo: DraftRepo

    @Inject
    lateinit var trackerHelper: Tracker

    @Inject
    lateinit var endlessScrollDecider: EndlessScrollDecider

    @Inject
    lateinit var mailListRepo: MailListRepository

    @Inject
    lateinit var inboxAdsRepository: InboxAdsRepository

    @Inject
    lateinit var timeProvider: MailListTimeProvider

    @Inject
    lateinit var programmaticInboxAdLoaderWrapper: ProgrammaticInboxAdLoaderWrapper

    @Inject
    lateinit var notificationCanceler: NotificationCanceler

    @Inject
    lateinit var trustedImageVisibilityDefiner: TrustedImageVisibilityDefiner

    @Inject
    lateinit var draftItemConverter: DraftItemConverter

    @Inject
    lateinit var outboxItemConverter: OutboxItemConverter

    @Inject
    lateinit var oneInboxHeaderStateRepository: OneInboxHeaderStateRepository

    /**
     * Passed to the view model directly and also used in create to obtain the trusted dialog
     * repository.
     */
    @Inject
    lateinit var mailListModuleAdapter: MailListModuleAdapter

    init {
        // Injection runs during construction, so every lateinit field is set before create can
        // read it. Reading one earlier would throw UninitializedPropertyAccessException.
        MailListModule.mailListInjectionComponent.inject(this)
    }

    /**
     * key and modelClass are ignored, so every call returns a new MailListFragmentViewModel cast
     * to T. The cast only holds when the requested class is that view model or one of its
     * supertypes. The ads flag is read from resources again on each call, and the trusted dialog
     * repo is fetched through the adapter's provider and cast to TrustedDialogRepo.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = MailListFragmentViewModel(
        handle,
        Dispatchers.IO,
        contactBadgeHelper,
        mailListRepo,
        draftRepo,
        outboxRepo,
        draftItemConverter,
        outboxItemConverter,
        mailListModuleAdapter,
        endlessScrollDecider,
        trackerHelper,
        mailListModuleAdapter.provideTrustedDialogRepo().get() as TrustedDialogRepo,
        inboxAdsRepository,
        timeProvider,
        programmaticInboxAdLoaderWrapper,
        context.resources.getBoolean(R.bool.ads_in_spam_and_trash),
        notificationCanceler,
        trustedImageVisibilityDefiner,
        context.resources,
        oneInboxHeaderStateRepository
    ) as T
}
