package com.meltarix.portal.ui.pinlock

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import javax.inject.Inject

/**
 * Observes the process lifecycle: when the app goes to the background, the app lock engages, so
 * the lock screen shows on return.
 */
class PinLockLifecycleObserver @Inject constructor(
    private val pinLockManager: PinLockManager
) : DefaultLifecycleObserver {

    override fun onStop(owner: LifecycleOwner) {
        pinLockManager.setLocked()
    }
}
