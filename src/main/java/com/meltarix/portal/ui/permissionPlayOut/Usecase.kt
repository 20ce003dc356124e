package com.meltarix.portal.ui.permissionPlayOut

import android.os.Parcel
import android.os.Parcelable

/**
 * What started a permission play-out check: the app start, or a click on a lead-gen inbox ad.
 */
sealed class Usecase : Parcelable {

    override fun describeContents(): Int = 0

    object Appstart : Usecase() {
        override fun writeToParcel(dest: Parcel, flags: Int) = Unit

        override fun toString(): String = "Appstart"

        @JvmField
        val CREATOR = object : Parcelable.Creator<Appstart> {
            override fun createFromParcel(source: Parcel): Appstart = Appstart

            override fun newArray(size: Int): Array<Appstart?> = arrayOfNulls(size)
        }
    }

    /**
     * The layer to force, the campaign as funnel id and the account the ad was shown for.
     */
    data class LeadgenAd(
        val delay: Long?,
        val layer: String,
        val funnelId: String?,
        val accountUuid: String,
    ) : Usecase() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeValue(delay)
            dest.writeString(layer)
            dest.writeString(funnelId)
            dest.writeString(accountUuid)
        }

        companion object CREATOR : Parcelable.Creator<LeadgenAd> {
            override fun createFromParcel(source: Parcel): LeadgenAd = LeadgenAd(
                source.readValue(Long::class.java.classLoader) as Long?,
                source.readString() ?: "",
                source.readString(),
                source.readString() ?: "",
            )

            override fun newArray(size: Int): Array<LeadgenAd?> = arrayOfNulls(size)
        }
    }
}
