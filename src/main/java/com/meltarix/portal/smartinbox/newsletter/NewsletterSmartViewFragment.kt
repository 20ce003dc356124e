/*
 * Newsletter header fragment that can offer an unsubscribe link. onCreate injects the feature
 * manager, binds to the parent fragment as its callback and reads the unsubscribe URI. The link
 * shows only when the account, the URI and a per-account feature all pass their checks. A click is
 * handed to the parent, which asks for consent, and the tracking labels switch to an unsubscribe
 * form while the link is visible.
 */
package com.meltarix.portal.smartinbox.newsletter

import android.os.Bundle

import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.smartinbox.ui.ActionableSmartInboxHeaderFragment
import de.web.mobile.android.mail.R
import javax.inject.Inject

class NewsletterSmartViewFragment : ActionableSmartInboxHeaderFragment("newsletter",
    R.layout.newsletter_smart_view_fragment, R.string.mail_view_unsubscribe_dialog_title) {

    @Inject
    internal lateinit var featureManager: FeatureManager

    private lateinit var newsletterSmartViewCallback: NewsletterSmartViewCallback

    private var unsubscribeUrl: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the isActionLinkVisible call below, because that method
        // reads the lateinit featureManager.
        ComponentProvider.getApplicationComponent().inject(this)
        // The cast fails when the parent fragment does not implement NewsletterSmartViewCallback.
        newsletterSmartViewCallback = parentFragment as NewsletterSmartViewCallback
        arguments?.let {
            unsubscribeUrl = it.getString(UNSUBSCRIBE_URI_KEY)
        }

        // With a blank or missing URI, for example "  ", the link is hidden and the tracking
        // display type falls back to "category".
        if (!isActionLinkVisible()) {
            pixelSmartDisplayTypeName = "category"
        }
    }

    override fun isActionLinkVisible(): Boolean {
        return accountId != INVALID_ACCOUNT_ID &&
            !unsubscribeUrl.isNullOrBlank() &&
            featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.NEWSLETTER_SMART_VIEW)
    }

    override fun onActionLinkClicked() {
        newsletterSmartViewCallback.askForUnsubscribeConsent()
    }

    /**
     * Clicks are gated by NEWSLETTER_CATEGORY, not by the NEWSLETTER_SMART_VIEW flag used for
     * visibility, so a visible link need not be clickable.
     */
    override fun isActionLinkClickable() =
        featureManager.isFeatureActivatedForAccount(accountId, FeatureEnum.NEWSLETTER_CATEGORY)


    override fun getHeaderShownTrackingLabel(hasSmartAction: Boolean): String {
        return if (isActionLinkVisible()) {
            "smartdisplaytype=" + pixelSmartDisplayTypeName + "&smartlogo=0&feature=unsubscribe&trackingtype=view&contentposition=smartservicenba"
        } else {
            super.getHeaderShownTrackingLabel(hasSmartAction)
        }
    }

    override fun getLinkClickedTrackingLabel() =
        "feature=unsubscribe&trackingtype=click&contentposition=smartservicenba"

    interface NewsletterSmartViewCallback {
        fun askForUnsubscribeConsent()
    }

    companion object {
        private const val UNSUBSCRIBE_URI_KEY = "unsubsribe_uri"
        const val INVALID_ACCOUNT_ID = -42L

        fun newInstance(
            callingFolder: Folder,
            folder: Folder,
            mailId: Long,
            accountId: Long,
            newsletterUnsubscribeUri: String?
        ) = NewsletterSmartViewFragment().apply {
            val b = Bundle()
            b.putParcelable("calling_folder", callingFolder)
            b.putParcelable("folder", folder)
            b.putLong("mailId", mailId)
            b.putLong("accountId", accountId)
            b.putString(UNSUBSCRIBE_URI_KEY, newsletterUnsubscribeUri)
            arguments = b
        }
    }
}
