/*
 * Holds the view-type ids shared by the adapter and the swipe handler, and the DiffUtil callback
 * that decides which paged items are the same row and when a row must be rebound.
 */
@file:JvmName("ShoppingRecyclerViewAdapterKt")

package com.meltarix.portal.trackandtrace.ui.orders

import androidx.recyclerview.widget.DiffUtil

import com.meltarix.portal.android.mail.trackandtrace.EmptyOrder
import com.meltarix.portal.android.mail.trackandtrace.Mail
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.Shippable

/**
 * The ids only need to be distinct; getItemViewType returns them, and onCreateViewHolder and
 * onBindViewHolder switch on them.
 */
internal const val VIEW_TYPE_NETWORK_STATE = 3

const val VIEW_TYPE_MAIL = 4

const val VIEW_TYPE_EMPTY = 5

const val VIEW_TYPE_ORDER = 1

/**
 * Rows that can be swiped away: orders and single mails.
 */
internal val swipeableTypes = setOf(VIEW_TYPE_ORDER, VIEW_TYPE_MAIL)

/**
 * Items of different kinds never match, while every EmptyOrder matches every other EmptyOrder in
 * both checks.
 */
internal val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Shippable>() {
    override fun areItemsTheSame(oldItem: Shippable, newItem: Shippable): Boolean {
        return ((oldItem is Order && newItem is Order) && oldItem.orderId == newItem.orderId) ||
            ((oldItem is Mail && newItem is Mail) && oldItem.remoteMailUid == newItem.remoteMailUid) ||
            (oldItem is EmptyOrder && newItem is EmptyOrder)
    }

    // Only the listed fields are compared, so a change in any other field of an Order or Mail does
    // not rebind its row.
    override fun areContentsTheSame(oldItem: Shippable, newItem: Shippable): Boolean {
        return ((oldItem is Order && newItem is Order) &&
            oldItem.orderId == newItem.orderId &&
            oldItem.orderDescription == newItem.orderDescription &&
            oldItem.unreadMailCount == newItem.unreadMailCount &&
            oldItem.shopName == newItem.shopName &&
            oldItem.shipments == newItem.shipments
            ) ||
            ((oldItem is Mail && newItem is Mail) &&
                oldItem.remoteMailUid == newItem.remoteMailUid &&
                oldItem.isUnread == newItem.isUnread &&
                oldItem.isStarred == newItem.isStarred &&
                oldItem.previewDownloaded == newItem.previewDownloaded) ||
            (oldItem is EmptyOrder && newItem is EmptyOrder)
    }
}
