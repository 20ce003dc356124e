/*
 * Turns a promo card action string into a screen launch and a click pixel. The activity registers
 * itself through setPCLActionExecutorCallback, and the card on screen is set through
 * setAssociatedPclId. Without a callback, executeAction only logs a warning. Otherwise the action
 * is parsed as a URI and routed by host or scheme to the purchase screen, the post-avise screen, a
 * custom tab, or a view intent built by PCLActions.
 */
package com.meltarix.portal.pcl

import android.content.Intent
import android.net.Uri
import com.meltarix.android.pcl.ui.PCLActionExecutor
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.android.mail.tracking.TrackerSection
import com.meltarix.portal.pcl.actions.PCLActions
import java.util.Locale
import timber.log.Timber

/**
 * Runs the action of the promo card on screen through the activity that shows it: in-app
 * purchase, post-avise, web pages in custom tabs, and in-app links.
 */
class MailPCLActionExecutor(
    private val pclActions: PCLActions,
    private val tracker: Tracker,
    private val preferences: Preferences,
) : PCLActionExecutor {

    /**
     * Accepts null; while it is null, executeAction drops every action.
     */
    private var callback: PCLActionExecutorCallback? = null
    /**
     * Stays null until setAssociatedPclId is called; until then the pixel carries an empty value,
     * as "pclid=".
     */
    private var associatedPclId: String? = null

    fun setPCLActionExecutorCallback(callback: PCLActionExecutorCallback?) {
        this.callback = callback
    }

    /**
     * The card whose actions are run next; it is named in the click pixel.
     */
    fun setAssociatedPclId(id: String) {
        associatedPclId = id
    }

    override fun executeAction(action: String) {
        // Read into a local once, so the null check and the later launch both use the same
        // callback.
        val target = callback
        if (target == null) {
            Timber.w("No activity to run the PCL action %s", action)
            return
        }
        val uri = Uri.parse(action)
        // The pixel is sent before routing, so it fires even when the purchase branch returns
        // early because the entry point is missing. NO_ACCOUNT_ID is the default given to
        // getLastUsedAccountId.
        tracker.callTracker(
            preferences.getLastUsedAccountId(NO_ACCOUNT_ID),
            PCL_CLICK,
            "pclid=${associatedPclId.orEmpty()}",
        )
        when {
            // Hosts are uppercased with Locale.ROOT so that matching does not depend on the device
            // language. IapPclValidator.HOST is compared as is, so only an uppercase constant can
            // match.
            uri.host?.uppercase(Locale.ROOT) == IapPclValidator.HOST -> {
                // Without an entrypoint query parameter nothing is launched. Campaign and variant
                // may be null, the account id is passed as null and the active product id as an
                // empty string.
                val entryPoint = uri.getQueryParameter(IapPclValidator.QUERY_PARAM_ENTRYPOINT) ?: return
                target.startInAppPurchaseActivity(
                    null,
                    entryPoint,
                    uri.getQueryParameter(QUERY_PARAM_CAMPAIGN),
                    uri.getQueryParameter(QUERY_PARAM_VARIANT),
                    "",
                )
            }
            // Because of the uppercasing, a host written post_avise matches HOST_POST_AVISE too. A
            // missing campaign parameter becomes an empty campaign id.
            uri.host?.uppercase(Locale.ROOT) == HOST_POST_AVISE ->
                target.startPostAviseActivity(uri.getQueryParameter(QUERY_PARAM_CAMPAIGN).orEmpty())
            // Only http and https URIs whose host matched neither branch above open in custom
            // tabs. Any other scheme goes to an intent from PCLActions.
            uri.scheme == "http" || uri.scheme == "https" -> target.startCustomTabs(uri)
            else -> target.startActivityIntent(pclActions.createViewIntent(uri))
        }
    }

    /**
     * Implemented by the activity that shows promo cards.
     */
    interface PCLActionExecutorCallback {
        fun startInAppPurchaseActivity(
            accountId: Long?,
            entrypoint: String,
            campaign: String?,
            variant: String?,
            activeProductId: String?,
        )

        fun startActivityIntent(intent: Intent)

        fun startPostAviseActivity(campaignId: String)

        fun startCustomTabs(uri: Uri)
    }

    private companion object {
        /**
         * Default account id passed to getLastUsedAccountId when the click pixel is sent.
         */
        const val NO_ACCOUNT_ID = -333L
        const val HOST_POST_AVISE = "POST_AVISE"
        const val QUERY_PARAM_CAMPAIGN = "campaign"
        const val QUERY_PARAM_VARIANT = "variant"
        val PCL_CLICK = TrackerSection("event.pcl.click")
    }
}
