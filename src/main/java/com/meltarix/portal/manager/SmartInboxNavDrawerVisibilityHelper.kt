package com.meltarix.portal.manager

import com.meltarix.portal.account.Account
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager

enum class SmartInboxNavDrawerEntryState {
    VISIBLE,
    HIDDEN
}

/**
 * What the drawer shows of smart inbox: the category section, each category in it, or the teaser
 * that invites to switch smart inbox on.
 */
data class SmartInboxNavDrawerEntriesVisibility(
    val isSmartInboxSectionVisible: Boolean,
    val isTeaserVisible: Boolean,
    val generalCategoryState: SmartInboxNavDrawerEntryState,
    val newsletterCategoryState: SmartInboxNavDrawerEntryState,
    val ordersCategoryState: SmartInboxNavDrawerEntryState,
    val socialMediaCategoryState: SmartInboxNavDrawerEntryState,
)

/**
 * [isNewVersion] is true while the account has not granted smart inbox yet: then only the teaser
 * shows. Otherwise the categories show that are switched on for the account.
 */
class SmartInboxNavDrawerVisibilityHelper(
    private val featureManager: FeatureManager,
    private val account: Account?,
    private val isNewVersion: Boolean,
) {

    val visibility: SmartInboxNavDrawerEntriesVisibility
        get() {
            val account = account
            if (account == null || isNewVersion) {
                return SmartInboxNavDrawerEntriesVisibility(
                    isSmartInboxSectionVisible = false,
                    isTeaserVisible = account != null,
                    generalCategoryState = SmartInboxNavDrawerEntryState.HIDDEN,
                    newsletterCategoryState = SmartInboxNavDrawerEntryState.HIDDEN,
                    ordersCategoryState = SmartInboxNavDrawerEntryState.HIDDEN,
                    socialMediaCategoryState = SmartInboxNavDrawerEntryState.HIDDEN,
                )
            }
            return SmartInboxNavDrawerEntriesVisibility(
                isSmartInboxSectionVisible = true,
                isTeaserVisible = false,
                generalCategoryState = SmartInboxNavDrawerEntryState.VISIBLE,
                newsletterCategoryState = stateOf(
                    featureManager.isFeatureActivatedForAccount(account, FeatureEnum.NEWSLETTER_CATEGORY)
                ),
                ordersCategoryState = stateOf(account.isTrackAndTraceActive),
                socialMediaCategoryState = stateOf(
                    featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SOCIAL_MEDIA_CATEGORY)
                ),
            )
        }

    private fun stateOf(visible: Boolean) =
        if (visible) SmartInboxNavDrawerEntryState.VISIBLE else SmartInboxNavDrawerEntryState.HIDDEN
}
