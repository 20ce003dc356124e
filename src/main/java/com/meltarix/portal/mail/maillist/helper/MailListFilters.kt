/*
 * Keeps the mail filters set per folder and turns them into a Parcelable state so they can be
 * saved and restored. MailListFilters holds a mutable map seeded from an optional saved state, and
 * state copies it into an immutable MailListFilterState. Each parcel holds a count, then per
 * folder its id as a long, its virtual flag as 1 or 0, and the filter names as a string list; the
 * reading constructor must read in exactly that order.
 */
package com.meltarix.portal.mail.maillist.helper

import android.os.Parcel
import android.os.Parcelable
import com.meltarix.portal.model.Folder
import com.meltarix.portal.ui.maillist.viewmodel.MailFilter

/**
 * The filters set per folder, in a form a SavedStateHandle can keep. Filters are written by name.
 */
data class MailListFilterState(val filtersByFolder: Map<Folder, Set<MailFilter>>) : Parcelable {

    /**
     * A stored name that is no longer a MailFilter constant makes valueOf throw
     * IllegalArgumentException. A null string list reads as no filters.
     */
    constructor(parcel: Parcel) : this(
        (0 until parcel.readInt()).associate {
            val folder = Folder(parcel.readLong(), parcel.readInt() == 1)
            val filters = parcel.createStringArrayList().orEmpty().map { MailFilter.valueOf(it) }.toSet()
            folder to filters
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(filtersByFolder.size)
        filtersByFolder.forEach { (folder, filters) ->
            parcel.writeLong(folder.folderId)
            parcel.writeInt(if (folder.isVirtual) 1 else 0)
            parcel.writeStringList(filters.map { it.name })
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MailListFilterState> {
        override fun createFromParcel(parcel: Parcel) = MailListFilterState(parcel)

        override fun newArray(size: Int): Array<MailListFilterState?> = arrayOfNulls(size)
    }
}

/**
 * The filters the user has set on each folder of the mail list. A folder without filters shows
 * every mail.
 */
class MailListFilters(initialState: MailListFilterState? = null) {

    /**
     * Copied, so changes here never alter the saved state passed in.
     */
    private val filtersByFolder: MutableMap<Folder, Set<MailFilter>> =
        initialState?.filtersByFolder?.toMutableMap() ?: mutableMapOf()

    /**
     * A fresh snapshot on each read; later changes do not show in a state already taken.
     */
    val state: MailListFilterState
        get() = MailListFilterState(filtersByFolder.toMap())

    fun getFor(folder: Folder): Set<MailFilter> = filtersByFolder[folder] ?: emptySet()

    fun addFor(folder: Folder, filter: MailFilter) {
        // Builds a new set rather than changing one, so a set returned earlier by getFor stays as
        // it was; adding a filter already present changes nothing.
        filtersByFolder[folder] = getFor(folder) + filter
    }

    fun removeFor(folder: Folder, filter: MailFilter) {
        // Removing the last filter drops the folder's key, so the map holds only folders with at
        // least one filter. For example, a set of one filter minus that filter removes the entry,
        // and getFor then gives the empty set.
        val remaining = getFor(folder) - filter
        if (remaining.isEmpty()) {
            filtersByFolder.remove(folder)
        } else {
            filtersByFolder[folder] = remaining
        }
    }
}
