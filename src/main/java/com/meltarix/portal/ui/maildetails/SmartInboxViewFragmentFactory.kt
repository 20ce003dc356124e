/*
 * Picks and builds the smart-header fragment for an opened mail from its smart header type, gating
 * most kinds on per-account feature toggles. createFragment dispatches to one private builder per
 * type, and each builder reads the account, mail and folder values from SmartHeaderFragmentData.
 * The contract, newsletter and social-media builders look up a virtual folder through the
 * repository and fall back to the mail's own folder when there is none. A null result means no
 * header fragment is shown.
 */
package com.meltarix.portal.ui.maildetails

import androidx.fragment.app.Fragment

import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.smartinbox.contract.ContractSmartInboxHeaderFragment
import com.meltarix.portal.smartinbox.newsletter.NewsletterSmartViewFragment
import com.meltarix.portal.smartinbox.newsletter.teaser.NewsletterTeaserSmartViewFragment
import com.meltarix.portal.smartinbox.socialmedia.SocialMediaSmartInboxHeaderFragment
import com.meltarix.portal.trackandtrace.ui.TnTSmartViewFragment

import kotlinx.coroutines.CoroutineDispatcher

/**
 * allows to create smart view fragments based on smart header type
 */
class SmartInboxViewFragmentFactory(
    private val featureManager: FeatureManager,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val backgroundDispatcher: CoroutineDispatcher,
) {
    fun createFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder,
    ): Fragment? {
        // This when is an expression with no else branch, so it must cover every SmartHeaderType
        // value, and a new type has to be handled here before the code compiles.
        return when (smartHeaderFragmentData.mailViewItem.smartHeaderType) {
            SmartHeaderType.TNT -> tnTSmartViewFragment(smartHeaderFragmentData, callingFolder)
            SmartHeaderType.SOCIAL_MEDIA ->
                socialMediaSmartInboxHeaderFragment(smartHeaderFragmentData, callingFolder)
            SmartHeaderType.CONTRACT ->
                contractsSmartInboxHeaderFragment(smartHeaderFragmentData, callingFolder)
            // When the newsletter smart view gives null, the teaser is tried only if onboarding is
            // required. Example: NEWSLETTER_SMART_VIEW off, onboarding required and the teaser
            // toggle on yields the teaser, while the teaser toggle off still yields null.
            SmartHeaderType.NEWSLETTER ->
                newsletterSmartViewFragment(smartHeaderFragmentData, callingFolder)
                    ?: if (smartHeaderFragmentData.isOnBoardingRequired) {
                        newsletterTeaserSmartViewFragment(smartHeaderFragmentData, callingFolder)
                    } else {
                        null
                    }
            SmartHeaderType.IMPORTANT, SmartHeaderType.NONE -> null
        }
    }

    /**
     * Returns null unless NEWSLETTER_SMART_VIEW_TEASER is on for the mail's account. Unlike the
     * other folder-based builders, it passes the mail's own folder without a virtual folder
     * lookup.
     */
    private fun newsletterTeaserSmartViewFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        val isFeatureActivated =
            featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.NEWSLETTER_SMART_VIEW_TEASER
            )

        if (!isFeatureActivated) {
            return null
        }

        return NewsletterTeaserSmartViewFragment.newInstance(
            callingFolder,
            smartHeaderFragmentData.mailViewItem.folder,
            smartHeaderFragmentData.mailViewItem.mailId,
            smartHeaderFragmentData.mailViewItem.accountId,
        )
    }

    private fun newsletterSmartViewFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {

        val isFeatureActivated =
            featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.NEWSLETTER_SMART_VIEW
            )

        if (!isFeatureActivated) {
            return null
        }

        // 10 = newsletter virtual folder type
        val folderForNewsletterVirtualFolder = getVirtualOrNonVirtualFolder(
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.mailViewItem.folder,
            10
        )
        // Besides the resolved folder, the ids and the calling folder, only this builder passes on
        // the newsletter unsubscribe URI.
        return NewsletterSmartViewFragment.newInstance(
            callingFolder,
            folderForNewsletterVirtualFolder,
            smartHeaderFragmentData.mailViewItem.mailId,
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.mailViewItem.newsletterUnsubscribeUri
        )
    }

    private fun socialMediaSmartInboxHeaderFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {

        val isFeatureActivated =
            featureManager.isFeatureActivatedForAccount(
                smartHeaderFragmentData.mailViewItem.accountId,
                FeatureEnum.SOCIAL_MEDIA_CATEGORY
            )

        if (!isFeatureActivated) {
            return null
        }

        // 14 = social media virtual folder type
        val folderForSocialMediaVirtualFolder = getVirtualOrNonVirtualFolder(
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.mailViewItem.folder,
            14
        )
        // The sender and the smart-action loading state go to the fragment as well; the state is
        // NotLoaded when the data came from the three-argument constructor.
        return SocialMediaSmartInboxHeaderFragment.newInstance(
            callingFolder,
            folderForSocialMediaVirtualFolder,
            smartHeaderFragmentData.mailViewItem.mailId,
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.mailViewItem.from,
            smartHeaderFragmentData.smartActionsResponse
        )
    }

    /**
     * No feature toggle is checked here, so a contract header is built whenever the type is
     * CONTRACT.
     */
    private fun contractsSmartInboxHeaderFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        // 17 = contract virtual folder type
        val folder =
            getVirtualOrNonVirtualFolder(
                smartHeaderFragmentData.mailViewItem.accountId,
                smartHeaderFragmentData.mailViewItem.folder,
                17
            )
        return ContractSmartInboxHeaderFragment.newInstance(
            callingFolder,
            folder,
            smartHeaderFragmentData.mailViewItem.mailId,
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.smartActionsResponse
        )
    }

    /**
     * Looks up the account's virtual folder id of the given type. When the repository returns
     * null, the opened folder is used unchanged; otherwise a new Folder is built from the id,
     * converted to Long, with the flag set to true.
     */
    private fun getVirtualOrNonVirtualFolder(
        accountId: Long,
        openedFolder: Folder,
        virtualFolder: Int
    ): Folder {
        // This call blocks, so it runs on whatever thread calls createFragment.
        val folderId = virtualFolderRepository.getVirtualFolderIdBlocking(
            accountId,
            virtualFolder
        ) ?: return openedFolder

        return Folder(folderId.toLong(), true)
    }

    /**
     * Returns null unless TNT_SMART_VIEW is on for the account. This builder uses only the calling
     * folder and does no virtual folder lookup.
     */
    private fun tnTSmartViewFragment(
        smartHeaderFragmentData: SmartHeaderFragmentData,
        callingFolder: Folder
    ): Fragment? {
        val isFeatureActivated = featureManager.isFeatureActivatedForAccount(
            smartHeaderFragmentData.mailViewItem.accountId, FeatureEnum.TNT_SMART_VIEW
        )
        if (!isFeatureActivated) {
            return null
        }

        // Parcel tracking is a separate toggle. It does not stop the fragment from being built and
        // is only passed in as a flag, so the view can exist with tracking off.
        val isTrackingFeatureActivated = featureManager.isFeatureActivatedForAccount(
            smartHeaderFragmentData.mailViewItem.accountId,
            FeatureEnum.TNT_PARCEL_TRACKING
        )
        return TnTSmartViewFragment.newInstance(
            callingFolder,
            smartHeaderFragmentData.mailViewItem.accountId,
            smartHeaderFragmentData.mailViewItem.mailId,
            smartHeaderFragmentData.mailViewItem.mailUid,
            smartHeaderFragmentData.isMailFragmentVisible,
            isTrackingFeatureActivated,
        )
    }
}
