// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.crashtracking

import timber.log.Timber

object CrashInfo {
    @JvmStatic
    fun submitHandledCrash(throwable: Throwable?) {
        Timber.e(throwable, "handled crash")
    }
}
