/*
 * Carries an account UUID, an Android Account and a context endpoint across Parcel boundaries by
 * writing and reading the three fields in one fixed order.
 */
package com.meltarix.portal.cloud

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable

data class SmartDriveCredentials(val accountUuid: String, val account: Account, val contextEndpoint: String) : Parcelable {
    /**
     * Reads the fields in the same order that writeToParcel writes them. A null in any slot throws
     * through the non-null assertions.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readParcelable(Account::class.java.classLoader)!!,
            parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accountUuid)
        parcel.writeParcelable(account, flags)
        parcel.writeString(contextEndpoint)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the creator through the static CREATOR field, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<SmartDriveCredentials> {
        override fun createFromParcel(parcel: Parcel): SmartDriveCredentials {
            return SmartDriveCredentials(parcel)
        }

        override fun newArray(size: Int): Array<SmartDriveCredentials?> {
            return arrayOfNulls(size)
        }
    }
}
