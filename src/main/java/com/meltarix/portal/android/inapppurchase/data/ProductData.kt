/*
 * Carries one purchasable product's display and pricing data so Android can pass it between
 * components as a Parcelable. writeToParcel flattens the fields in a fixed sequence, and CREATOR
 * rebuilds the object by reading them back in that same sequence, so both sides must change
 * together.
 */
package com.meltarix.portal.android.inapppurchase.data

import android.os.Parcel
import android.os.Parcelable

data class ProductData(
    val sku: String,
    val name: String,
    val subtitle: String,
    val productImage: String,
    val productHighlights: List<Highlight>,
    val pricing: Pricing?,
    val hidePurchaseButton: Boolean = false,
    val isBestSeller: Boolean = false,
    val isSpecial: Boolean = false,
    val isActive: Boolean = false,
    val crownType: CrownType = CrownType.NONE,
    val orderIndex: Int,
    val originalSkuJson: String,
    val preselected: Boolean,
    val contractUrl: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(sku)
        writeString(name)
        writeString(subtitle)
        writeString(productImage)
        // The count goes first so the reader knows how many Highlight entries follow; an empty
        // list writes only 0.
        writeInt(productHighlights.size)
        // Each Highlight writes itself inline into this parcel, so its own field layout becomes
        // part of this one.
        productHighlights.forEach { it.writeToParcel(this, flags) }
        // A 0 or 1 marker tells the reader whether a Pricing follows, since it could not otherwise
        // tell a missing object from the next field.
        if (pricing == null) {
            writeInt(0)
        } else {
            writeInt(1)
            pricing.writeToParcel(parcel, flags)
        }
        writeInt(if (hidePurchaseButton) 1 else 0)
        writeInt(if (isBestSeller) 1 else 0)
        writeInt(if (isSpecial) 1 else 0)
        writeInt(if (isActive) 1 else 0)
        // The enum is stored by name, so on read valueOf throws if the name matches no CrownType
        // constant.
        writeString(crownType.name)
        writeInt(orderIndex)
        writeString(originalSkuJson)
        writeInt(if (preselected) 1 else 0)
        writeString(contractUrl)
    }

    companion object CREATOR : Parcelable.Creator<ProductData> {
        override fun createFromParcel(parcel: Parcel): ProductData = with(parcel) {
            // These fields were written from non-null values; a null read here throws at the !!
            // assertion.
            val sku = readString()!!
            val name = readString()!!
            val subtitle = readString()!!
            val productImage = readString()!!
            val productHighlightsSize = readInt()
            val productHighlights = ArrayList<Highlight>(productHighlightsSize).apply {
                for (i in 0 until productHighlightsSize) {
                    add(Highlight.CREATOR.createFromParcel(parcel))
                }
            }
            val pricing = if (readInt() == 0) null else Pricing.CREATOR.createFromParcel(this)
            val hidePurchaseButton = readInt() != 0
            val isBestSeller = readInt() != 0
            val isSpecial = readInt() != 0
            val isActive = readInt() != 0
            val crownType = CrownType.valueOf(readString()!!)
            val orderIndex = readInt()
            val originalSkuJson = readString()!!
            val preselected = readInt() != 0
            // contractUrl is read without !!, so a null written for it comes back as null.
            val contractUrl = readString()

            ProductData(
                sku,
                name,
                subtitle,
                productImage,
                productHighlights,
                pricing,
                hidePurchaseButton,
                isBestSeller,
                isSpecial,
                isActive,
                crownType,
                orderIndex,
                originalSkuJson,
                preselected,
                contractUrl
            )
        }

        override fun newArray(size: Int): Array<ProductData?> {
            return arrayOfNulls(size)
        }
    }
}
