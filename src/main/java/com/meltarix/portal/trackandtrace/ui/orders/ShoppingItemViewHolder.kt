/*
 * Binds one order to a list row. bind sets the shop name, its color, a joined description line,
 * the unread count and a plural shipment count, then rebuilds the shipment area from scratch: one
 * freshly inflated child per shipment, each with an optional carrier link. Because RecyclerView
 * reuses holders for other orders, every listener is set again on each bind so it captures the
 * current order, and the shipment container is emptied first. Row taps go to itemClickCallback;
 * carrier taps pass tracking URL, carrier and shop name, in that order, to
 * shipmentViewEventHandler.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.trackandtrace.views.ShipmentVisibilityHelper
import com.meltarix.portal.util.URLUtilWrapper
import de.web.mobile.android.mail.R

/**
 * An order row: shop, description, unread mails and one line per shipment. A tap on the row
 * asks for the related mails; a tap on a shipment's carrier opens its tracking page.
 */
class ShoppingItemViewHolder(
    itemView: View,
    private val contactBadgeHelper: ContactBadgeHelper,
    private val shipmentViewEventHandler: (String, String, String) -> Unit,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Looked up once per holder; the !! makes a layout without one of these ids fail at
     * construction.
     */
    private val shopName: TextView = itemView.findViewById<TextView>(R.id.shop_name)!!
    private val orderDetails: TextView = itemView.findViewById<TextView>(R.id.order_details)!!
    private val unreadMailCount: TextView = itemView.findViewById<TextView>(R.id.unread_mail_count)!!
    private val numberOfShipments: TextView = itemView.findViewById<TextView>(R.id.number_of_shipments)!!
    private val shipmentViewContainer: LinearLayout = itemView.findViewById<LinearLayout>(R.id.shipment_view_container)!!
    /**
     * One wrapper per holder, reused by every shipment's visibility check.
     */
    private val urlUtilWrapper = URLUtilWrapper()

    fun bind(order: OrderRepresentation) {
        shopName.text = order.shopName
        shopName.setTextColor(contactBadgeHelper.generateContactColor(order.shopName))
        // Empty parts are dropped before joining, so a description "Shoes" with an empty date
        // shows just "Shoes", both filled give "Shoes · " plus the date, and both empty leave the
        // text empty.
        orderDetails.text = listOf(order.orderDescription, order.orderDate).filter { it.isNotEmpty() }.joinToString(" · ")
        unreadMailCount.visibility = if (order.unreadMailCount > 0) View.VISIBLE else View.GONE
        // The text is set even while the count is hidden, so it is never stale once a later order
        // shows it.
        unreadMailCount.text = order.unreadMailCount.toString()
        // The size is passed twice: once to choose the plural form and once as the format
        // argument, so 1 picks the singular text and 3 the plural text with "3" in it.
        numberOfShipments.text = itemView.resources.getQuantityString(
            R.plurals.my_orders_number_of_shipments,
            order.shipments.size,
            order.shipments.size
        )
        // Replaced on every bind, so a reused holder reports the mail UIDs of the order it now
        // shows.
        itemView.setOnClickListener {
            itemClickCallback(ShoppingListItemClickType.ShoppingItem(order.mailUidsForRelatedSearch))
        }

        // Without this, a reused holder would keep the previous order's shipment rows and add the
        // new ones after them.
        shipmentViewContainer.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        order.shipments.forEach { shipment ->
            val shipmentView = inflater.inflate(R.layout.shopping_item_shipment, shipmentViewContainer, false)
            shipmentView.findViewById<TextView>(R.id.shipment_description)!!.text = shipment.shipmentDescription
            shipmentView.findViewById<TextView>(R.id.shipment_status)!!.text = shipment.status
            val carrierLink = shipmentView.findViewById<TextView>(R.id.shipment_carrier_link)!!
            // Every shipment view is freshly inflated, so the hidden branch needs no listener
            // cleanup; a link is visible and clickable only when ShipmentVisibilityHelper allows
            // the logo.
            if (ShipmentVisibilityHelper(shipment, urlUtilWrapper).isLogoVisible) {
                carrierLink.visibility = View.VISIBLE
                carrierLink.text = shipment.carrier
                carrierLink.setOnClickListener {
                    // A missing tracking URL reaches the handler as an empty string, not null.
                    shipmentViewEventHandler(shipment.trackingGenericUrl.orEmpty(), shipment.carrier, order.shopName)
                }
            } else {
                carrierLink.visibility = View.GONE
            }
            shipmentViewContainer.addView(shipmentView)
        }
    }
}
