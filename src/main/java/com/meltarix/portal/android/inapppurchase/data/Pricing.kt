/*
 * Parcels price, subscription period and free trial period as three strings in that order, and
 * reads them back in the same order.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

/**
 * Store price of a product with its billing and trial periods (ISO 8601, e.g. "P1M").
 */
data class Pricing(
    val price: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(price)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(freeTrialPeriod)
    }

    companion object CREATOR : Parcelable.Creator<Pricing> {
        /**
         * Reads must follow the write order; a null string read back becomes empty, so none of the
         * three fields is ever null.
         */
        override fun createFromParcel(parcel: Parcel) = Pricing(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty()
        )

        override fun newArray(size: Int): Array<Pricing?> = arrayOfNulls(size)
    }
}
