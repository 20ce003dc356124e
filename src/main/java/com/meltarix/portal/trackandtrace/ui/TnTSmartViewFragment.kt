package com.meltarix.portal.trackandtrace.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.model.Folder
import de.web.mobile.android.mail.R
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * The order header above a shopping mail: shop, order and its shipments, each shipment with a
 * link to the carrier's tracking page when parcel tracking is on. Hidden while the mail belongs
 * to no order.
 */
class TnTSmartViewFragment : Fragment() {

    private lateinit var shopName: TextView
    private lateinit var orderDescription: TextView
    private lateinit var shipmentContainer: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tnt_smart_view, container, false).also {
            shopName = it.findViewById<TextView>(R.id.tnt_shop_name)!!
            orderDescription = it.findViewById<TextView>(R.id.tnt_order_description)!!
            shipmentContainer = it.findViewById<LinearLayout>(R.id.tnt_shipment_container)!!
            it.visibility = View.GONE
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val arguments = requireArguments()
        val component = ComponentProvider.getApplicationComponent()
        val preferences: Preferences = component.getPreferences()
        val accountUuid = preferences.getAccount(arguments.getLong(ACCOUNT_ID_EXTRA))?.uuid ?: return
        val mailUid = arguments.getString(MAIL_UID_EXTRA) ?: return
        val isTrackingFeatureActivated = arguments.getBoolean(TRACKING_FEATURE_EXTRA)
        viewLifecycleOwner.lifecycleScope.launch {
            component.getTrackAndTraceRepo().getOrderForMail(accountUuid, mailUid).collect { shippable ->
                if (shippable is Order) {
                    showOrder(view, shippable, isTrackingFeatureActivated)
                }
            }
        }
    }

    private fun showOrder(view: View, order: Order, isTrackingFeatureActivated: Boolean) {
        view.visibility = View.VISIBLE
        shopName.text = order.shopName
        orderDescription.text = order.orderDescription
        shipmentContainer.removeAllViews()
        order.shipments.forEach { shipment ->
            val line = TextView(requireContext())
            line.text = listOfNotNull(shipment.carrier, shipment.status ?: shipment.trackingHistory.firstOrNull()?.status)
                .joinToString(" · ")
            val url = shipment.trackingUrl
            if (isTrackingFeatureActivated && URLUtil.isValidUrl(url)) {
                line.setOnClickListener { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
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
