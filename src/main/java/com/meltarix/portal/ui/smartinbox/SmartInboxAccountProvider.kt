package com.meltarix.portal.ui.smartinbox

import android.app.Application
import com.meltarix.portal.account.Account
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import javax.inject.Inject

/**
 * The accounts that get the smart inbox: those of a brand that offers it.
 */
class SmartInboxAccountProvider @Inject constructor(
    application: Application,
    private val preferences: Preferences,
    private val featureManager: FeatureManager,
    private val brandMatcher: SmartInboxAccountBrandMatcher
) {
    fun getSmartInboxAccounts(): List<Account> =
        preferences.availableAccounts.filter { brandMatcher.matches(it) }

    /**
     * Package tracking settings exist only while parcel tracking is switched on.
     */
    fun isPackageTrackingAvailable(): Boolean = featureManager.isFeatureEnabled(FeatureEnum.TNT_PARCEL_TRACKING)
}
