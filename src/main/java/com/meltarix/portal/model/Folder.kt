package com.meltarix.portal.model

import android.os.Parcel
import android.os.Parcelable

/**
 * A folder of the mail list: a real folder id, or a virtual (smart) folder id when isVirtual is
 * set. Both kinds share one id space per kind only, so equality compares both fields.
 */
data class Folder(val folderId: Long, val isVirtual: Boolean) : Parcelable {

    val isInvalidFolder: Boolean
        get() = this == InvalidFolder

    constructor(parcel: Parcel) : this(parcel.readLong(), parcel.readInt() == 1)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(folderId)
        parcel.writeInt(if (isVirtual) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Folder> {
        @JvmField
        val InvalidFolder = Folder(-1L, false)

        @JvmStatic
        fun withFolderId(folderId: Long, isFromVirtualFolder: Boolean): Folder =
            Folder(folderId, isFromVirtualFolder)

        override fun createFromParcel(parcel: Parcel): Folder {
            return Folder(parcel)
        }

        override fun newArray(size: Int): Array<Folder?> {
            return arrayOfNulls(size)
        }
    }
}
