/*
 * On an account change, it rebuilds the fragment's swipe-to-upsell helper from the account's
 * feature flag, the config block and the debug preferences. It then initialises the view model's
 * entry point for that account and runs the scroll-to-top callback.
 */
package com.meltarix.portal.mail.maillist.view

import com.meltarix.portal.mail.maillist.view.ads.Swipe2UpsellHelper

internal class Swipe2UpsellAccountHandler(
    private val fragment: MailListFragment,
    private val scrollToTopUnlessConfigurationChange: () -> Unit,
) : (Long) -> Unit {
    override fun invoke(accountId: Long) {
        fragment.swipe2UpsellHelper = Swipe2UpsellHelper(
            fragment.requireContext().applicationContext,
            fragment.mailListModuleAdapter
                .isSwipe2UpsellFeatureActivatedForAccount(accountId),
            fragment.mailListModuleAdapter.getSwipe2UpsellConfigBlock(),
            fragment.swipe2UpsellDebugPreferences,
        )
        fragment.viewModel.initSwipeToUpsellEntryPoint(accountId)
        scrollToTopUnlessConfigurationChange()
    }
}
