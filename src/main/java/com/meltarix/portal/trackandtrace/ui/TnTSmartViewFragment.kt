/*
 * Reads folder, account, mail and feature flag from its arguments and asks
 * TnTSmartViewFragmentViewModel to load the mail's order. Whenever the order LiveData changes, it
 * fills in shop name, order description and one text line per shipment. The root view becomes
 * visible with the first order shown. A tap on a shipment's tracking URL passes the view model's
 * validity check before CustomTabsLauncher opens the page. Build it through newInstance so the
 * arguments onViewCreated needs are present.
 */
package com.meltarix.portal.trackandtrace.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.meltarix.portal.android.lib.browser.CustomTabsLauncher
import com.meltarix.portal.android.mail.tracking.Tracker
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.OrderRepresentation
import de.web.mobile.android.mail.R
import javax.inject.Inject

/**
 * The order header above a shopping mail: shop, order and its shipments, each shipment with a
 * link to the carrier's tracking page when parcel tracking is on. Hidden while the mail belongs
 * to no order or smart inbox is not granted.
 */
class TnTSmartViewFragment : Fragment() {

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var tnTSmartViewFragmentViewModelFactory: TnTSmartViewFragmentViewModelFactory

    @Inject
    lateinit var customTabsLauncher: CustomTabsLauncher

    private lateinit var shopName: TextView
    private lateinit var orderDescription: TextView
    private lateinit var shipmentContainer: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields are injected here, before onViewCreated uses the view model factory and the
        // launcher.
        ComponentProvider.getApplicationComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tnt_smart_view, container, false).also {
            // The !! makes a layout lacking any of these ids fail at once with a
            // NullPointerException.
            shopName = it.findViewById<TextView>(R.id.tnt_shop_name)!!
            orderDescription = it.findViewById<TextView>(R.id.tnt_order_description)!!
            shipmentContainer = it.findViewById<LinearLayout>(R.id.tnt_shipment_container)!!
            // Stays hidden when onViewCreated returns early or no order ever arrives.
            it.visibility = View.GONE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        // A missing folder here, or a missing mail uid below, stops setup: no view model is
        // created and the view stays hidden. A missing account id or mail id reads as 0.
        val folder = BundleCompat.getParcelable(arguments, FOLDER_EXTRA, Folder::class.java) ?: return
        val accountId = arguments.getLong(ACCOUNT_ID_EXTRA)
        val mailId = arguments.getLong(MAIL_ID_EXTRA)
        val mailUid = arguments.getString(MAIL_UID_EXTRA) ?: return
        val isTrackingFeatureActivated = arguments.getBoolean(TRACKING_FEATURE_EXTRA)
        // Scoped to this fragment, so the view model and its last order outlive view re-creation,
        // while viewLifecycleOwner ties the observer to the current view.
        val viewModel = ViewModelProvider(this, tnTSmartViewFragmentViewModelFactory)[TnTSmartViewFragmentViewModel::class.java]
        viewModel.order.observe(viewLifecycleOwner) { order ->
            showOrder(view, order, isTrackingFeatureActivated) { url ->
                if (viewModel.onTrackingLinkClicked(folder, accountId, mailId, url)) {
                    customTabsLauncher.launch(url, requireActivity())
                }
            }
        }
        viewModel.loadOrder(folder, accountId, mailId, mailUid)
    }

    private fun showOrder(view: View, order: OrderRepresentation, isTrackingFeatureActivated: Boolean, openTrackingLink: (String) -> Unit) {
        view.visibility = View.VISIBLE
        shopName.text = order.shopName
        orderDescription.text = order.orderDescription
        // Clears the earlier rows so each new order replaces the shipment list instead of
        // appending to it.
        shipmentContainer.removeAllViews()
        order.shipments.forEach { shipment ->
            val line = TextView(requireContext())
            // Empty parts are dropped before joining: carrier A with status B gives A · B, carrier
            // A with an empty status gives just A, and both empty give an empty line.
            line.text = listOf(shipment.carrier, shipment.status).filter { it.isNotEmpty() }.joinToString(" · ")
            val url = shipment.trackingGenericUrl
            // Without the feature flag or a URL, the row gets no click listener at all.
            if (isTrackingFeatureActivated && url != null) {
                line.setOnClickListener { openTrackingLink(url) }
            }
            shipmentContainer.addView(line)
        }
    }

    companion object {
        private const val FOLDER_EXTRA = "TnTSmartViewFragment.Folder"
        private const val ACCOUNT_ID_EXTRA = "TnTSmartViewFragment.AccountId"
        private const val MAIL_ID_EXTRA = "TnTSmartViewFragment.MailId"
        private const val MAIL_UID_EXTRA = "TnTSmartViewFragment.MailUid"
        private const val MAIL_FRAGMENT_VISIBLE_EXTRA = "TnTSmartViewFragment.MailFragmentVisible"
        private const val TRACKING_FEATURE_EXTRA = "TnTSmartViewFragment.TrackingFeatureActivated"

        fun newInstance(
            folder: Folder,
            accountId: Long,
            mailId: Long,
            mailUid: String?,
            isMailFragmentVisible: Boolean,
            isTrackingFeatureActivated: Boolean
        ): TnTSmartViewFragment = TnTSmartViewFragment().apply {
            // Arguments are kept across fragment re-creation and read back in onViewCreated under
            // the same keys.
            arguments = Bundle().apply {
                putParcelable(FOLDER_EXTRA, folder)
                putLong(ACCOUNT_ID_EXTRA, accountId)
                putLong(MAIL_ID_EXTRA, mailId)
                putString(MAIL_UID_EXTRA, mailUid)
                putBoolean(MAIL_FRAGMENT_VISIBLE_EXTRA, isMailFragmentVisible)
                putBoolean(TRACKING_FEATURE_EXTRA, isTrackingFeatureActivated)
            }
        }
    }
}
