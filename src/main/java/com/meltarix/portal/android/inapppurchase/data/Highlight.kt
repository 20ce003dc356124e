/*
 * A single highlight text made parcelable by hand; a null string read back from the parcel becomes
 * an empty text.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

/**
 * One highlight line of a product card.
 */
data class Highlight(val text: String) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<Highlight> {
        override fun createFromParcel(parcel: Parcel) = Highlight(parcel.readString().orEmpty())

        override fun newArray(size: Int): Array<Highlight?> = arrayOfNulls(size)
    }
}
