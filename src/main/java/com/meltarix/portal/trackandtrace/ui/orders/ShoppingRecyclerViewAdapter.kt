/*
 * Shows a paged list of order and mail rows, followed by one extra row whenever the network state
 * is neither null nor LOADED. getItemViewType works out each row's kind from its position, and
 * onCreateViewHolder and onBindViewHolder switch on that kind, binding items through
 * orderConverter. networkState is the only mutable state: getItemCount adds the extra row from it,
 * and setNetworkState notifies the list as that row appears, disappears or changes.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.tracking.ItemUuidCallback
import com.meltarix.portal.android.mail.tracking.TrackingData
import com.meltarix.portal.android.mail.tracking.TrackingDataCallback
import com.meltarix.portal.mail.maillist.helper.contacts.ContactBadgeHelper
import com.meltarix.portal.mail.maillist.ui.MailListAttachmentView
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.ui.utils.MailTimeFormatter

import de.web.mobile.android.mail.R

import timber.log.Timber

class ShoppingRecyclerViewAdapter(
    private val contactBadgeHelper: ContactBadgeHelper,
    private val shipmentViewEventHandler: (String, String, String) -> Unit,
    private val orderConverter: OrderConverter,
    private val showAttachmentInMailList: Boolean,
    private val attachmentClickListener: MailListAttachmentView.ClickListener,
    private val mailTimeFormatter: MailTimeFormatter,
    private val itemClickCallback: (ShoppingListItemClickType) -> Unit,
    private val retryCallback: () -> Unit
) : PagedListAdapter<Shippable, RecyclerView.ViewHolder>(DIFF_CALLBACK), ItemUuidCallback, TrackingDataCallback {

    /**
     * Null or LOADED means no extra row; any other value adds one row after the paged items.
     */
    private var networkState: NetworkState? = null

    override fun onCreateViewHolder(root: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(root.context)

        return when (viewType) {
            VIEW_TYPE_ORDER -> ShoppingItemViewHolder(
                inflater.inflate(R.layout.shopping_item, root, false), contactBadgeHelper, shipmentViewEventHandler,
                itemClickCallback
            )
            VIEW_TYPE_NETWORK_STATE -> NetworkStateItemViewHolder.create(root, retryCallback)
            VIEW_TYPE_MAIL -> ShoppingListMailItemViewHolder(
                inflater.inflate(R.layout.mail_list_item, root, false), contactBadgeHelper, showAttachmentInMailList,
                attachmentClickListener, itemClickCallback, mailTimeFormatter
            )
            // Out-of-range and unmatched rows get a bare View that draws nothing.
            VIEW_TYPE_EMPTY ->
                EmptyItemViewHolder(View(root.context))

            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * The order of checks matters: out-of-range positions are tested first, and the network row
     * sits at super.getItemCount(), so with 20 items while loading, position 20 is that row; a
     * null item or any other Shippable falls to VIEW_TYPE_EMPTY.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            isPositionOutsideList(position) -> VIEW_TYPE_EMPTY
            isNetworkStateItemAtPosition(position) -> VIEW_TYPE_NETWORK_STATE
            getItem(position) is Mail -> VIEW_TYPE_MAIL
            getItem(position) is Order -> VIEW_TYPE_ORDER
            else -> VIEW_TYPE_EMPTY
        }
    }

    private fun isPositionOutsideList(position: Int) = (position < 0) or (position >= itemCount)

    /**
     * Uses the paged count, not the overridden itemCount, because the extra row follows the last
     * paged item.
     */
    private fun isNetworkStateItemAtPosition(position: Int) = position == super.getItemCount() && hasNetworkStateRow()

    /**
     * Rows that are not items yield an empty string, which getTrackingData turns into null.
     */
    override fun getItemUuid(position: Int): String {
        Timber.v("getItemUuid %s", position)

        val viewType = getItemViewType(position)
        return when (viewType) {
            VIEW_TYPE_ORDER -> (getItem(position) as? Order)?.orderId ?: ""
            VIEW_TYPE_MAIL -> (getItem(position) as? Mail)?.remoteMailUid ?: ""
            else -> ""
        }
    }

    override fun getTrackingData(position: Int): TrackingData? {
        val uuid = getItemUuid(position).takeIf { it.isNotEmpty() }
        // Mail rows are reported as OrderData too, keyed by their remote uid.
        return uuid?.let { TrackingData.OrderData(uuid) }
    }

    /**
     * Returns null for the network-state row, out-of-range positions and placeholder rows.
     */
    fun getShippableAtPosition(position: Int): Shippable? {
        val viewType = getItemViewType(position)
        if (viewType == VIEW_TYPE_ORDER || viewType == VIEW_TYPE_MAIL) {
            val item = getItem(position)
            return if (item is Mail || item is Order) item else null
        }
        return null
    }

    /**
     * For example, 20 paged items while loading gives 21.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasNetworkStateRow()) 1 else 0
    }

    /**
     * Lets mail holders release their resources before the holder is reused for another row.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ShoppingListMailItemViewHolder) {
            holder.disposeResources()
        }
    }

    private fun hasNetworkStateRow() = networkState != null && networkState != NetworkState.LOADED

    /**
     * hadExtraRow must be read before the field changes, because hasNetworkStateRow reads the
     * field. Going from null to a non-LOADED state inserts the row at super.getItemCount(), going
     * back to LOADED removes it there, and a switch between two different non-LOADED states only
     * rebinds the last row.
     */
    fun setNetworkState(newNetworkState: NetworkState?) {
        val previousState = this.networkState
        val hadExtraRow = hasNetworkStateRow()
        this.networkState = newNetworkState
        val hasExtraRow = hasNetworkStateRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRemoved(super.getItemCount())
            } else {
                notifyItemInserted(super.getItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on getItemViewType returning the same type that was used when the holder
        // was created; EMPTY rows bind nothing.
        when (getItemViewType(position)) {
            VIEW_TYPE_ORDER -> (getItem(position) as? Order)?.let {
                (viewHolder as ShoppingItemViewHolder).bind(orderConverter.convertOrderToRepresentation(it))
            }
            VIEW_TYPE_MAIL -> (getItem(position) as? Mail)?.let {
                (viewHolder as ShoppingListMailItemViewHolder).bind(
                    orderConverter.convertMailToRepresentation(
                        it,
                        contactBadgeHelper
                    )
                )
            }
            VIEW_TYPE_NETWORK_STATE -> (viewHolder as NetworkStateItemViewHolder).bindTo(networkState)
        }
    }
}
