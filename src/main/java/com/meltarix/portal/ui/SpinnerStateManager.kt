package com.meltarix.portal.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import javax.inject.Inject

/**
 * Whether the folder list is being reloaded: while it is, the drawer's folder list is not yet
 * reliable.
 */
class SpinnerStateManager @Inject constructor() {

    private val listFolderSpinnerState = MutableLiveData(false)

    val state: LiveData<Boolean> = listFolderSpinnerState

    fun stopListFolderSpinner() {
        listFolderSpinnerState.postValue(false)
    }
}
