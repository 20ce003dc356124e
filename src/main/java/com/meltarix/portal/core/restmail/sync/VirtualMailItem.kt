package com.meltarix.portal.core.restmail.sync

/**
 * A locally stored mail of a virtual folder: its remote uid and whether it lies within the synced
 * range of its folder.
 */
class VirtualMailItem(val uid: String, val isSynced: Boolean)
