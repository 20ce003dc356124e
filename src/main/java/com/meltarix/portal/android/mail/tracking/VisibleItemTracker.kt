package com.meltarix.portal.android.mail.tracking

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Scroll listener that hands the tracking data of each visible row to the callback, once per row
 * id. The list's adapter provides the data through [TrackingDataCallback] (and, for trusted mails
 * with images, [PGATrackingDataCallback]) and the ids through [ItemUuidCallback]; rows of other
 * adapters are not tracked.
 */
class VisibleItemTracker(private val callback: VisibleItemCallback) : RecyclerView.OnScrollListener() {

    private val trackedItemUuids = mutableSetOf<String>()

    /** Forgets the rows tracked so far, so a new list tracks each row again. */
    fun resetState() {
        trackedItemUuids.clear()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val adapter = recyclerView.adapter ?: return
        val trackingDataCallback = adapter as? TrackingDataCallback ?: return
        val itemUuidCallback = adapter as? ItemUuidCallback ?: return
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION) {
            return
        }
        for (position in first..minOf(last, adapter.itemCount - 1)) {
            val trackingData = trackingDataCallback.getTrackingData(position)
            val pgaTrackingData = (adapter as? PGATrackingDataCallback)?.getPGATrackingData(position)
            if ((trackingData != null || pgaTrackingData != null) && trackedItemUuids.add(itemUuidCallback.getItemUuid(position))) {
                trackingData?.let(callback::trackItem)
                pgaTrackingData?.let(callback::trackItem)
            }
        }
    }
}
