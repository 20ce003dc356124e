package com.meltarix.portal.trackandtrace.ui.orders.viewmodel

import android.os.Parcel
import android.os.Parcelable

/**
 * A filter of the orders list. Parcelable so the chosen filters survive in saved state.
 */
enum class OrderFilter : Parcelable {
    UNREAD,
    ATTACHMENTS;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderFilter> {
            override fun createFromParcel(source: Parcel): OrderFilter = valueOf(source.readString()!!)

            override fun newArray(size: Int): Array<OrderFilter?> = arrayOfNulls(size)
        }
    }
}
