package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import dagger.Lazy

/**
 * Whether the CoCoS config offers one inbox to an account: when the feature or its ramp-up is
 * switched on, to accounts whose smart inbox permission is granted.
 */
class OneInboxRampUpManager(
    private val configPreferences: Lazy<SharedPreferences>,
    private val smartInboxPermissionStore: SmartInboxPermissionStore
) {

    fun isOneInboxAvailableByCocos(accountUuid: String): Boolean {
        val preferences = configPreferences.get()
        if (!preferences.getBoolean(KEY_ONE_INBOX, false) && !preferences.getBoolean(KEY_ONE_INBOX_RAMP_UP, false)) {
            return false
        }
        val permission = smartInboxPermissionStore.readPermission(accountUuid, PermissionType.SI_SMART_INBOX)
        return permission?.state == PermissionStatus.VALID
    }

    companion object {
        // Written by FeaturesConfigBlock from the "features" block (oneInbox, oneInboxRampUp).
        const val KEY_ONE_INBOX = "feature_one_inbox"
        const val KEY_ONE_INBOX_RAMP_UP = "feature_one_inbox_ramp_up"
    }
}
