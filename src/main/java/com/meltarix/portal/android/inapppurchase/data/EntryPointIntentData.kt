/*
 * Carries the purchase screen's start data as a Parcelable written and read by hand; writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

/**
 * What the purchase screen needs to know about the account and the place it was opened from.
 */
data class EntryPointIntentData(
    val email: String,
    val entryPoint: String,
    val obfuscatedUserId: String,
    val brand: String,
    val activeProductId: String,
    val campaign: String?,
    val variant: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The order here must match the reads in createFromParcel; swapping two lines would mix up
        // the values without any error.
        parcel.writeString(email)
        parcel.writeString(entryPoint)
        parcel.writeString(obfuscatedUserId)
        parcel.writeString(brand)
        parcel.writeString(activeProductId)
        parcel.writeString(campaign)
        parcel.writeString(variant)
    }

    companion object CREATOR : Parcelable.Creator<EntryPointIntentData> {
        /**
         * A null string read back for one of the five required fields becomes empty, while
         * campaign and variant keep null.
         */
        override fun createFromParcel(parcel: Parcel) = EntryPointIntentData(
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString().orEmpty(),
            parcel.readString(),
            parcel.readString()
        )

        override fun newArray(size: Int): Array<EntryPointIntentData?> = arrayOfNulls(size)
    }
}
