/*
 * Shows a full-screen translucent dialog that dims the mail list except for a circular hole, with
 * a speech-bubble text beside it. TOGGLE mode sits on the left; the other modes sit on the right.
 * onCreate reads the arguments that newInstance stored, and onCreateView draws the cutout and
 * positions the circle and the bubble. onViewCreated then starts a coroutine that loads the text
 * and only afterwards enables tap-anywhere dismissal. Taps and back presses report to the parent
 * fragment through SpotLightClickListeners, using a request key derived from the mode. All of them
 * except the circle tap also log a tracking event.
 */
package com.meltarix.portal.mail.maillist.view.spotlight

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.TriangleEdgeTreatment
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostTrackerSection
import com.meltarix.portal.android.lib.util.DeviceUtils
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.mail.maillist.MailListModule
import com.meltarix.portal.mail.maillist.R
import com.meltarix.portal.mail.maillist.helper.OneInboxTextProvider
import com.meltarix.portal.tracking.MailListTrackerSections

import javax.inject.Inject

import kotlinx.coroutines.launch

class MailSpotLightOverlay : DialogFragment() {

    /**
     * Pixel offset of the spotlight from the top. It is added to the cutout position and to the
     * top margins of both the circle and the bubble.
     */
    private var spotlightTopMarginInPixels: Int = 0
    private var spotLightMode: SpotLightMode = SpotLightMode.NONE
    /**
     * Stays -1 until onCreate; a missing argument reads as 0 there.
     */
    private var accountId: Long = -1

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var oneInboxTextProvider: OneInboxTextProvider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before anything touches tracker or oneInboxTextProvider.
        MailListModule.mailListInjectionComponent.inject(this)
        accountId = requireArguments().getLong(KEY_ACCOUNT_ID)
        spotlightTopMarginInPixels = requireArguments().getInt(KEY_SPOTLIGHT_SPOT_TOP_MARGIN_IN_PIXELS, 0)
        // The mode arrives as its ordinal (see newInstance), so reordering SpotLightMode changes
        // how saved arguments decode. A missing key yields 0, which is TOGGLE.
        spotLightMode = SpotLightMode.values()[requireArguments().getInt(KEY_SPOTLIGHT_MODE)]
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The translucent, titleless theme lets the screen behind show through the cutout.
        return Dialog(requireActivity(), android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own context rather than the context of the inflater passed
        // in.
        val layoutInflater = inflater.cloneInContext(context)
        val view = layoutInflater.inflate(R.layout.mail_spotlight_overlay, container, false)
        showSpotLightRoot(view)
        showSpotLightCircle(view)
        val textView = ViewCompat.requireViewById<TextView>(view, R.id.spotlight_text)
        // Bubble pointer: an outward 6 dp triangle on the top edge. It sits 11 dp from the left
        // end for TOGGLE or from the right end otherwise, matching the side the circle is on.
        val topLeftCorner = OffsetFromEndEdgeTreatment(
            TriangleEdgeTreatment(DeviceUtils.dpToPx(textView.context, 6f), false),
            DeviceUtils.dpToPx(textView.context, 11f),
            gravity
        )
        val shapeAppearanceModel = ShapeAppearanceModel.Builder()
            .setAllCorners(CornerFamily.ROUNDED, DeviceUtils.dpToPx(view.context, 12f))
            .setTopEdge(topLeftCorner)
            .build()
        // The elevation-overlay drawable bases its fill on the text view's elevation.
        val drawable = MaterialShapeDrawable.createWithElevationOverlay(
            textView.context,
            textView.elevation
        )
        drawable.setShapeAppearanceModel(shapeAppearanceModel)
        textView.background = drawable
        return view
    }

    private fun setSpotLightHolderListener() {
        // Tapping anywhere on the overlay dismisses it; this listener is attached only after the
        // bubble text has been loaded.
        requireView().setOnClickListener {
            listener.onSpotLightHolderClick(key)
            if (spotLightMode == SpotLightMode.ICON) {
                callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT)
            } else {
                callTracker(MailListTrackerSections.TOGGLE_SPOTLIGHT_TOGGLE_DISMISSED_EVENT, spotLightTextForTracking)
            }
            dismissAllowingStateLoss()
        }
    }

    private fun setSpotLightText() {
        // lifecycleScope ties the suspend text lookup to the fragment's lifecycle. The holder
        // listener is attached only once the text is in place.
        lifecycleScope.launch {
            adjustSpotLightTextView()
            setSpotLightHolderListener()
        }
    }

    private suspend fun adjustSpotLightTextView() {
        val textView = ViewCompat.requireViewById<TextView>(requireView(), R.id.spotlight_text)
        (textView.layoutParams as FrameLayout.LayoutParams).apply {
            gravity = if (spotLightMode == SpotLightMode.ICON) {
                Gravity.END or Gravity.TOP
            } else {
                Gravity.START or Gravity.TOP
            }
            setMargins(leftMargin, topMargin + spotlightTopMarginInPixels, rightMargin, bottomMargin)
        }

        val text = if (spotLightMode == SpotLightMode.ICON) {
            oneInboxTextProvider.getOneInboxIconSpotLightText()
        } else {
            oneInboxTextProvider.getOneInboxToggleSpotLightText()
        }

        textView.text = text
        textView.setOnClickListener {
            listener.onSpotLightTextClick(key)
            if (spotLightMode == SpotLightMode.ICON) {
                callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_EVENT)
            } else {
                callTracker(MailListTrackerSections.TOGGLE_SPOTLIGHT_TOGGLE_DISMISSED_EVENT, spotLightTextForTracking)
            }
            dismissAllowingStateLoss()
        }
        // The bubble stays hidden until its text and click handling are set.
        textView.visibility = View.VISIBLE
    }

    /**
     * Maps the text currently shown in the bubble to its tracking label through the provider.
     */
    private val spotLightTextForTracking: String
        get() {
            val textView = ViewCompat.requireViewById<TextView>(requireView(), R.id.spotlight_text)
            val text = textView.text.toString()
            return oneInboxTextProvider.getOneInboxTrackingText(text);
        }

    private fun showSpotLightCircle(view: View) {
        // The circle view is optional in the layout; when it is absent, there is no icon-click
        // path.
        val spotLightCircle = view.findViewById<View>(R.id.spotlight_icon_area)
        if (spotLightCircle != null) {
            (spotLightCircle.layoutParams as FrameLayout.LayoutParams).apply {
                gravity = if (spotLightMode == SpotLightMode.ICON) {
                    Gravity.END
                } else {
                    Gravity.START
                }
                setMargins(
                    leftMargin,
                    topMargin + spotlightTopMarginInPixels, rightMargin, bottomMargin
                )
            }
            spotLightCircle.setOnClickListener {
                // Unlike the other dismiss paths, this one passes the tracking text to the parent
                // and logs no event itself.
                listener.onSpotLightIconClick(key, spotLightTextForTracking)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Only TOGGLE maps to the toggle key; ICON and NONE both use the icon-expand key.
     */
    private val key: String
        get() {
            return if (spotLightMode == SpotLightMode.TOGGLE) {
                REQUEST_KEY_TOGGLE
            } else {
                REQUEST_KEY_ICON_EXPAND
            }
        }

    private val listener: SpotLightClickListeners
        get() {
            // Throws unless the overlay was shown as a child of a fragment that implements
            // SpotLightClickListeners.
            return parentFragment as SpotLightClickListeners
        }

    private fun showSpotLightRoot(view: View) {
        val spotLightRoot = ViewCompat.requireViewById<View>(view, R.id.spotlight_root_view)
        // margins are in dp; the top margin converts the pixel offset back to dp before adding the base offset
        val horizontalMargin = if (spotLightMode == SpotLightMode.ICON) SPOT_LIGHT_RIGHT_MARGIN else SPOT_LIGHT_LEFT_MARGIN
        // Example: a 100 px offset at density 2 gives 50 + 62 = 112 dp. The drawable factory then
        // converts this to px and adds the 20 dp radius to get the circle centre.
        val topMargin = (spotlightTopMarginInPixels / requireContext().resources.displayMetrics.density) + 60f + 2f
        val radius = 20f
        spotLightRoot.background = cutoutDrawable(radius, horizontalMargin, topMargin, view)
    }

    private fun cutoutDrawable(
        radius: Float,
        horizontalMargin: Float,
        topMargin: Float,
        view: View
    ) = CutoutDrawable.create(
        radius = radius,
        horizontalMargin = horizontalMargin,
        marginTop = topMargin,
        context = view.context,
        backgroundColor = resources.getColor(R.color.mail_spotlight_scrim, null),
        gravity = gravity
    )

    /**
     * Must agree with the ICON/else choices elsewhere: TOGGLE sits left, and every other mode,
     * NONE included, sits right.
     */
    private val gravity: SpotLightGravity
        get() = if (spotLightMode == SpotLightMode.TOGGLE) SpotLightGravity.LEFT else SpotLightGravity.RIGHT

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setSpotLightText()
        // NONE logs no shown event.
        if (spotLightMode == SpotLightMode.ICON) {
            callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_SHOWN_EVENT)
        } else if (spotLightMode == SpotLightMode.TOGGLE) {
            callTracker(MailListTrackerSections.TOGGLE_SPOTLIGHT_SHOWN_EVENT, spotLightTextForTracking)
        }
    }

    private fun callTracker(trackerSection: HostTrackerSection, label: String? = null) {
        // A null label selects the tracker overload that takes no label.
        label?.let {
            tracker.callTracker(accountId, trackerSection, it)
        } ?: tracker.callTracker(accountId, trackerSection)
    }

    /**
     * A back press or outside touch notifies the parent like a holder click, but logs the separate
     * back-dismiss events.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener.onSpotLightHolderClick(key)
        if (spotLightMode == SpotLightMode.ICON) {
            callTracker(MailListTrackerSections.EXPAND_ICON_SPOTLIGHT_DISMISSED_BACK_EVENT)
        } else {
            callTracker(MailListTrackerSections.TOGGLE_SPOTLIGHT_TOGGLE_DISMISSED_BACK_EVENT, spotLightTextForTracking)
        }
        super.onCancel(dialog)
    }

    companion object {

        const val REQUEST_KEY_TOGGLE = "REQUEST_KEY_TOGGLE"
        const val REQUEST_KEY_ICON_EXPAND = "REQUEST_KEY_ICON_EXPAND"
        const val MAIL_SPOTLIGHT_FRAGMENT_TAG = "MAIL_SPOTLIGHT_FRAGMENT_TAG"

        private const val SPOT_LIGHT_RIGHT_MARGIN = 10f
        private const val SPOT_LIGHT_LEFT_MARGIN = 7f

        @JvmStatic
        fun newInstance(
            accountId: Long,
            spotLightMode: SpotLightMode,
            spotLightTopMarginInPx: Int
        ) =
            MailSpotLightOverlay().apply {
                // The mode is stored as its ordinal and decoded in onCreate.
                arguments = bundleOf(
                    KEY_ACCOUNT_ID to accountId,
                    KEY_SPOTLIGHT_MODE to spotLightMode.ordinal,
                    KEY_SPOTLIGHT_SPOT_TOP_MARGIN_IN_PIXELS to spotLightTopMarginInPx
                )
            }

        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_SPOTLIGHT_MODE = "spotlight_mode"
        const val KEY_SPOTLIGHT_SPOT_TOP_MARGIN_IN_PIXELS = "spotlight_top_margin"
    }
}
