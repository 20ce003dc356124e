package com.meltarix.portal.tracking

import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.database.repositories.FolderRepository
import com.meltarix.portal.manager.PayMailManager
import com.meltarix.portal.trackingcrashes.optout.CrashTrackingOptOutPreferences
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import dagger.Lazy

import javax.inject.Inject

/**
 * The sources of the account and app state that the index pixel reports: smart-inbox
 * permissions, pay-mail state, purchases and folders.
 */
class IndexPixelParameters @Inject constructor(
    private val crashTrackingOptOutPreferences: CrashTrackingOptOutPreferences,
    private val smartInboxPermissionStore: Lazy<SmartInboxPermissionStore>,
    private val payMailManager: PayMailManager,
    private val billingUserInventory: BillingUserInventory,
    private val folderRepository: FolderRepository,
    private val uiVariantsGenerator: UiVariantsGenerator
)
