/*
 * Binds a mail list row to a Criteo native ad. If the item's loader has a cached ad for the item's
 * uuid and the item is a real ad, the row is expanded and the rendered native view is put into the
 * container. A MotionLayout state is then chosen from the visuals flag and the media aspect ratio.
 * If nothing is cached, the loader is asked to load the ad, with this holder passed as the click
 * tracker. Every bound item is kept by uuid, so a later click can be tracked against it on a
 * background dispatcher. disposeResources drops the view references.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.tracking.TrackerType
import com.meltarix.portal.mail.maillist.MailListModuleAdapter
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.InboxAdClickTracker
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListCriteoInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.databinding.MailListCriteoNativeInboxItemBinding
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * criteoAdView must be non-null at construction, because the `!!` throws otherwise; it is nullable
 * only so disposeResources can clear it.
 */
internal class CriteoInboxAdViewHolder(
    private var criteoAdView: View?,
    private var mailListItemActions: MailListItemActions?,
    private val mailListModuleAdapter: MailListModuleAdapter,
    private val backgroundDispatcher: CoroutineDispatcher,
) : RecyclerView.ViewHolder(criteoAdView!!), InboxAdClickTracker, DisposableInboxAd {

    /**
     * Maps each bound uuid to its item so trackAdClicked can find the item; a second bind with the
     * same uuid overwrites the entry.
     */
    private val criteoMailListItemMap = HashMap<String, MailListItem>()
    private var nativeAdContainer: ConstraintLayout? = criteoAdView?.findViewById(R.id.root_view)
    private var nativeView: View? = null

    fun bind(mail: MailListItem?) {
        mail?.run {
            // A placeholder collapses the row at once but still goes through the cache lookup; any
            // other item type throws.
            val (uuid, adUnitId, showVisuals) = when (this) {
                is MailListCriteoInboxAdItem ->
                    Triple(uuid, adUnitId, showVisuals)
                is MailListCriteoInboxAdItemPlaceholder -> {
                    hideView()
                    Triple(uuid, adUnitId, showVisuals)
                }
                else ->
                    throw IllegalArgumentException("The type of mail list time is incorrect")
            }
            // Synchronized because trackAdClicked reads this map from backgroundDispatcher while
            // bind writes it on the calling thread.
            synchronized(criteoMailListItemMap) { criteoMailListItemMap[uuid] = this }
            val criteoInboxAdLoader = getCriteoInboxAdLoader(mail)
            // Both branches of the block end in Unit, so the elvis `loadAd` runs only on a cache
            // miss.
            criteoInboxAdLoader.getCached(uuid)?.run {
                // A placeholder whose ad is already cached stays collapsed; the row shows only
                // when bound with the real ad item.
                if (mail is MailListCriteoInboxAdItem) {
                    Timber.d("Criteo ad cached and ready to be shown")
                    showView()
                    // Display is reported once the product media has loaded, not when the view is
                    // bound.
                    criteoInboxAdLoader
                        .addProductMediaLoadedListener(
                            uuid = uuid,
                            productMediaLoadedListener = { mailListItemActions?.inboxAdDisplayed(mail) }
                        )
                    // Without a container context no native view is created, but setupPGA still
                    // runs.
                    nativeAdContainer?.context?.let { context ->
                        nativeView = createNativeRenderedView(
                            context,
                            nativeAdContainer
                        )
                        Timber.d("new native view: ${nativeView?.id}")
                        // Clears any earlier native view so a recycled holder does not stack
                        // several ads.
                        nativeAdContainer?.removeAllViews()
                        nativeView?.let { nativeAdContainer?.addView(it) }
                    }
                    setupPGA(showVisuals)
                } else {
                    Timber.d("Criteo ad cached but placeholder is still shown")
                }
            } ?: criteoInboxAdLoader.loadAd(uuid, adUnitId, this@CriteoInboxAdViewHolder)
        }
    }

    private fun showView() =
        criteoAdView?.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }

    private fun hideView() =
        criteoAdView?.layoutParams?.apply { height = 0 }

    private fun getCriteoInboxAdLoader(mailListItem: MailListItem) = when (mailListItem) {
        is MailListCriteoInboxAdItem -> mailListItem.criteoInboxAdLoader
        is MailListCriteoInboxAdItemPlaceholder -> mailListItem.criteoInboxAdLoader
        else -> throw IllegalArgumentException("The type of mail list time is incorrect")
    }

    /**
     * Picks the layout state: showVisuals false gives no_image; a tag of "1.5" or no tag gives
     * rectangle_image; "1.0" gives square_image; "0.75" gives no_image.
     */
    private fun setupPGA(showVisuals: Boolean) {
        criteoAdView?.let { adView ->
            MailListCriteoNativeInboxItemBinding.bind(adView)?.run {
                // The media's aspect ratio is read from the tag of an ImageView child
                val placeholderTagForPGA = mediaImage.children.find {
                    it is ImageView &&
                        (it.tag as? String)?.toFloatOrNull() != null
                }?.tag as? String

                val mediaAspectRatio = placeholderTagForPGA?.toFloat()

                val layoutState = when {
                    !showVisuals -> R.id.no_image
                    mediaAspectRatio == null || mediaAspectRatio > 1.0f -> R.id.rectangle_image
                    mediaAspectRatio == 1.0f -> R.id.square_image
                    else -> R.id.no_image
                }
                motionLayout.jumpToState(layoutState)
            }
        }
    }

    /**
     * An uuid that was never bound finds no item, so nothing is tracked.
     */
    override suspend fun trackAdClicked(uuid: String) {
        withContext(backgroundDispatcher) {
            synchronized(criteoMailListItemMap) { criteoMailListItemMap[uuid] }?.let {
                mailListModuleAdapter.track(it, TrackerType.CLICK)
            }
        }
    }

    /**
     * After this, showView, hideView and setupPGA do nothing, since they go through these cleared
     * references.
     */
    override fun disposeResources() {
        nativeAdContainer = null
        mailListItemActions = null
        criteoAdView = null
    }
}
