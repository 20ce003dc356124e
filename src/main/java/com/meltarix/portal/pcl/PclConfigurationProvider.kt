package com.meltarix.portal.pcl

import android.content.Context
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.billing.BillingUserInventory
import com.meltarix.portal.cocosconfig.CocosBucketProvider
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.helper.VersionCodeProvider
import com.meltarix.portal.smartinbox.SmartInboxViewCounter
import javax.inject.Inject

/**
 * What a promo card request would be built from. The promo card service is outside this build, so
 * nothing reads it yet.
 */
@Suppress("LongParameterList", "unused")
class PclConfigurationProvider @Inject constructor(
    private val context: Context,
    private val preferences: Preferences,
    private val versionCodeProvider: VersionCodeProvider,
    private val smartInboxViewCounter: SmartInboxViewCounter,
    private val cocosBucketProvider: CocosBucketProvider,
    private val billingUserInventory: BillingUserInventory,
    private val featureManager: FeatureManager,
)
