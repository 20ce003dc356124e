package com.meltarix.portal.pcl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Tells the screens that the local promo card work ran, so they load the card to show again.
 */
class PclHandler {

    private val refreshLocalPClMutableLiveData = MutableLiveData<Boolean>()

    val refreshLocalPClLiveData: LiveData<Boolean>
        get() = refreshLocalPClMutableLiveData

    /**
     * May be called from a worker thread.
     */
    fun onLocalPClWorkFinished(isFinished: Boolean) {
        refreshLocalPClMutableLiveData.postValue(isFinished)
    }
}
