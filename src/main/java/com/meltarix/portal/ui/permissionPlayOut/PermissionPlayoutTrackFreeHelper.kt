package com.meltarix.portal.ui.permissionPlayOut

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.iap.IapWrapper
import com.meltarix.portal.mail.maillist.iap.EntryPoint
import com.meltarix.portal.push.PlayStoreAvailabilityHelper

/**
 * Decides whether the layer may offer the track-free product.
 */
class PermissionPlayoutTrackFreeHelper(
    private val iapWrapper: IapWrapper,
    private val playStoreAvailabilityHelper: PlayStoreAvailabilityHelper,
    private val featureManager: FeatureManager,
) {

    /**
     * Needs in-app purchase for the account, the Play services and a product for the entry point.
     */
    fun isTrackFreeOfferAvailable(account: Account): Boolean =
        featureManager.isFeatureActivatedForAccount(account, FeatureEnum.IAP_UPSELLING) &&
            playStoreAvailabilityHelper.isGooglePlayServiceAvailable &&
            iapWrapper.isEntryPointAvailableBlocking(
                EntryPoint.getEntryPointForAccount(account.isGMXCom, EntryPoint.MAIL_TRACK_FREE)
            )
}
