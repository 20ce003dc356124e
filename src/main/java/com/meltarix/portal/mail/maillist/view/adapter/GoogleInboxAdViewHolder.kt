/*
 * Binds a mail list row to a Google native ad. The constructor registers the layout's child views
 * as the NativeAdView's headline, body, advertiser, media and icon views, and starts in the
 * rectangle state. When a real ad item finds a cached ad that differs from the one already shown,
 * bind fills each asset, hands the ad to the SDK, expands the row and reports the display.
 * Placeholder items collapse the row. On a cache miss, bind asks the loader to load the ad, with a
 * tracker that forwards clicks as item clicks. disposeResources destroys the ad view.
 */
package com.meltarix.portal.mail.maillist.view.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.ads.InboxAdClickTracker
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItem
import com.meltarix.portal.mail.maillist.data.MailListGoogleInboxAdItemPlaceholder
import com.meltarix.portal.mail.maillist.data.MailListItem
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListItemActions
import com.meltarix.portal.mail.maillist.ui.contactview.ContactBadge
import timber.log.Timber

internal class GoogleInboxAdViewHolder(
    private val nativeAdView: NativeAdView,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val mailListItemActions: MailListItemActions,
) : RecyclerView.ViewHolder(nativeAdView), DisposableInboxAd {

    /**
     * requireViewById throws if the layout lacks the id, so a missing child fails at construction
     * rather than at bind.
     */
    private val motionLayout: MotionLayout = nativeAdView.requireViewById(R.id.root_view)
    private val mediaViewLayout: MediaView = nativeAdView.requireViewById(R.id.media_view)
    private val contactBadge: ContactBadge = nativeAdView.requireViewById(R.id.contact_badge)
    /**
     * Pixel sizes are resolved once per holder and reused for every bound ad.
     */
    private val imageCornerRadius = nativeAdView.resources.getDimensionPixelSize(R.dimen.mail_list_smadi_image_corner_radius)
    private val mediaImageView: ImageView = nativeAdView.requireViewById(R.id.media_image)
    private val contactBadgeSize = itemView.resources.getDimensionPixelSize(R.dimen.mail_list_contact_badge_size)

    /**
     * The last ad populated into the view; it is compared on rebind to skip repopulating the same
     * ad.
     */
    private var currentAd: NativeAd? = null

    /**
     * Registers which child holds which asset, so the SDK can associate the views with the ad
     * later set through setNativeAd.
     */
    init {
        nativeAdView.apply {
            headlineView = findViewById(R.id.txt_ad_subject)
            bodyView = findViewById(R.id.txt_ad_body)
            advertiserView = findViewById(R.id.txt_ad_from)
            mediaView = mediaViewLayout
            iconView = contactBadge.frontImage
        }
        // Default state before any ad has been populated.
        motionLayout.jumpToState(R.id.rectangle_image)
    }

    fun bind(mailListItem: MailListItem?) {
        Timber.d("Bind Google Ad")
        mailListItem?.let {
            val (uuid, adUnitId, showVisuals) = when (it) {
                is MailListGoogleInboxAdItem ->
                    Triple(it.uuid, it.adUnitId, it.showVisuals)
                is MailListGoogleInboxAdItemPlaceholder ->
                    Triple(it.uuid, it.adUnitId, it.showVisuals)
                else ->
                    throw IllegalArgumentException("The type of mail list time is incorrect")
            }

            // Placeholders collapse the row; a cached ad is never rendered for a placeholder item.
            if (it is MailListGoogleInboxAdItemPlaceholder) {
                hideView()
            }

            val googleInboxAdLoader = getGoogleInboxAdLoader(it)
            // True whenever the loader returns a cached ad, whether or not it was rendered; only a
            // cache miss leads to loadAd.
            val placeholderShown = googleInboxAdLoader.getCached(uuid)?.run {
                // Skips the work when the same ad is still shown or when the item is only a
                // placeholder.
                if (currentAd == this || mailListItem !is MailListGoogleInboxAdItem) {
                    Timber.d("Still showing Google placeholder")
                } else {
                    currentAd = this
                    Timber.d("New Google Ad: $this")

                    (nativeAdView.headlineView as TextView).text = headline

                    handleBody(this)

                    handleAdvertiser(this)

                    handleIcon(this)

                    handleMediaContent(showVisuals, this)

                    // This method tells the Google Mobile Ads SDK that you have finished
                    // populating your native ad view with this native ad.
                    nativeAdView.setNativeAd(this)

                    // Unlike the Criteo holder, display is reported right after population, not
                    // after media loads.
                    showView()
                    mailListItemActions.inboxAdDisplayed(it)
                }
            } != null

            if (!placeholderShown) {
                googleInboxAdLoader
                    .loadAd(
                        uuid, adUnitId,
                        object : InboxAdClickTracker {
                            override suspend fun trackAdClicked(uuid: String) {
                                // absoluteAdapterPosition is read when the click arrives, so it
                                // reflects the holder's position at that moment.
                                mailListItemActions.itemClicked(mailListItem, absoluteAdapterPosition)
                                Timber.d("Google Ad clicked: $uuid")
                            }
                        }
                    )
            }
        }
    }

    private fun getGoogleInboxAdLoader(mailListItem: MailListItem) = when (mailListItem) {
        is MailListGoogleInboxAdItem -> mailListItem.googleInboxAdLoader
        is MailListGoogleInboxAdItemPlaceholder -> mailListItem.googleInboxAdLoader
        else -> throw IllegalArgumentException("The type of mail list time is incorrect")
    }

    private fun handleIcon(unifiedNativeAd: NativeAd) {
        // Without an advertiser, "Google" is the text the placeholder badge is built from.
        val alternativeText = unifiedNativeAd.advertiser ?: "Google"
        // Reads the theme's colorSurface; Color.RED is only the fallback if the attribute is not
        // resolved.
        val typedArray = nativeAdView.context.
        theme.obtainStyledAttributes(intArrayOf(R.attr.colorSurface))
        val color = typedArray.getColor(0, Color.RED) // RED should never be applied
        typedArray.recycle()

        // This drawable serves as the loading placeholder, the error image and the badge image
        // when the ad has no icon.
        val placeHolder = contactBadgeHelper.generateCharacterDrawable(
            alternativeText, contactBadgeHelper.generateContactColor(alternativeText),
            color, contactBadgeSize
        )
        // With an icon, Glide loads its uri, sized to the badge and circle-cropped; without one,
        // the placeholder is set directly.
        unifiedNativeAd.icon?.apply {
            Glide
                .with(contactBadge.context.applicationContext)
                .load(uri)
                .placeholder(placeHolder)
                .error(placeHolder)
                .override(contactBadgeSize)
                .circleCrop()
                .into(contactBadge.frontImage)
        } ?: run { contactBadge.setFrontImageDrawable(placeHolder) }
    }

    /**
     * With showVisuals true and a main image, a ratio of 1.0 gives square_image and 1.78 gives
     * rectangle_image; 0.8, a missing image or showVisuals false gives no_image.
     */
    private fun handleMediaContent(showVisuals: Boolean, unifiedNativeAd: NativeAd) {
        val mediaContent = unifiedNativeAd.mediaContent
        val mainImage = mediaContent?.mainImage
        if (showVisuals && mediaContent != null && mainImage != null && !(mediaContent.aspectRatio < 1.0f)) {
            val layoutState = when {
                mediaContent.aspectRatio == 1.0f -> R.id.square_image
                else -> R.id.rectangle_image
            }
            motionLayout.jumpToState(layoutState)
            // The main image is loaded with rounded corners, and a local placeholder is shown
            // until it arrives.
            Glide.with(mediaImageView.context).load(mainImage)
                .transform(RoundedCorners(imageCornerRadius))
                .placeholder(R.drawable.smadi_image_placeholder)
                .into(mediaImageView)
        } else {
            motionLayout.jumpToState(R.id.no_image)
        }
    }

    private fun handleAdvertiser(unifiedNativeAd: NativeAd) {
        // Some assets are not guaranteed to be in every NativeAd, so before you render each asset,
        // check that it isn't null.
        if (unifiedNativeAd.advertiser == null) {
            // INVISIBLE keeps the advertiser's space in the layout, so the row's geometry does not
            // shift.
            nativeAdView.advertiserView?.visibility = View.INVISIBLE
        } else {
            (nativeAdView.advertiserView as TextView).text = unifiedNativeAd.advertiser
            nativeAdView.advertiserView?.visibility = View.VISIBLE
        }
    }

    private fun handleBody(unifiedNativeAd: NativeAd) {
        // Some assets are not guaranteed to be in every NativeAd, so before you render each asset,
        // check that it isn't null.
        if (unifiedNativeAd.body == null) {
            // INVISIBLE rather than GONE keeps the body's space in the layout.
            nativeAdView.bodyView?.visibility = View.INVISIBLE
        } else {
            (nativeAdView.bodyView as TextView).text = unifiedNativeAd.body
            nativeAdView.bodyView?.visibility = View.VISIBLE
        }
    }

    private fun showView() {
        // Reassigning layoutParams makes the view request a new layout, so the height change takes
        // effect.
        nativeAdView.layoutParams.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            nativeAdView.layoutParams = this
        }
    }

    private fun hideView() {
        nativeAdView.layoutParams.apply {
            // Height 0 collapses the row while it stays in the adapter.
            height = 0
            nativeAdView.layoutParams = this
        }
    }

    /**
     * Destroys the NativeAdView through the SDK; currentAd is not cleared here.
     */
    override fun disposeResources() = nativeAdView.destroy()
}
