package com.meltarix.portal.smartinbox.ui

import androidx.lifecycle.Observer

/** Lets the header label open its category only when smart-inbox permissions are given. */
class PermissionsGivenObserver(private val headerView: SmartInboxHeaderView) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        headerView.setLabelClickable(value)
    }
}
