/*
 * Draws the trailing load-state row of the orders list. The constructor finds its three views once
 * and attaches the retry callback, so bindTo only switches visibility. RUNNING shows the progress
 * bar; FAILED shows the error message and the retry button; any other status, or a null state,
 * hides all three. create inflates the row layout for a given parent.
 */
package com.meltarix.portal.trackandtrace.ui.orders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltarix.portal.android.mail.trackandtrace.paging.NetworkState
import com.meltarix.portal.android.mail.trackandtrace.paging.Status
import de.web.mobile.android.mail.R

/**
 * The trailing row of the orders list while a page loads or after it failed, with a retry button.
 */
class NetworkStateItemViewHolder(
    itemView: View,
    private val retryCallback: () -> Unit
) : RecyclerView.ViewHolder(itemView) {

    /**
     * The !! makes a layout without one of these ids fail at construction, not later on the first
     * bind.
     */
    private val progressBar: ProgressBar = itemView.findViewById<ProgressBar>(R.id.network_state_progress)!!
    private val errorMessage: TextView = itemView.findViewById<TextView>(R.id.network_state_error_message)!!
    private val retryButton: Button = itemView.findViewById<Button>(R.id.network_state_retry_button)!!

    init {
        // Attached once, because a holder keeps the same callback for its whole life while
        // RecyclerView rebinds it with new states.
        retryButton.setOnClickListener { retryCallback() }
    }

    fun bindTo(networkState: NetworkState?) {
        // A null state gives a null status, which equals neither RUNNING nor FAILED, so the
        // progress bar and the failure views are all hidden.
        progressBar.visibility = if (networkState?.status == Status.RUNNING) View.VISIBLE else View.GONE
        val failed = networkState?.status == Status.FAILED
        retryButton.visibility = if (failed) View.VISIBLE else View.GONE
        errorMessage.visibility = if (failed) View.VISIBLE else View.GONE
    }

    companion object {
        fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateItemViewHolder =
            NetworkStateItemViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.shopping_list_network_state_item, parent, false),
                retryCallback
            )
    }
}
