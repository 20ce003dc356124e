// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.fragment.navigation

/** A cloud screen that names itself for the drawer's highlight. */
interface Tagable {
    val navigationTag: String
}
