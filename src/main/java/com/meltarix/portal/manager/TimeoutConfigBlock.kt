package com.meltarix.portal.manager

import android.content.SharedPreferences

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument
import com.meltarix.portal.worker.PostAviseUserStateUpdateWorker

/**
 * The "timeouts" block of the CoCoS config. The block keeps no values yet; a new document makes
 * sure the periodic post avise state update is scheduled.
 */
class TimeoutConfigBlock(
    @Suppress("unused") private val preferences: SharedPreferences,
    private val postAviseUserStateUpdateEnqueuer: PostAviseUserStateUpdateWorker.Enqueuer
) : ConfigBlock<ConfigDocument> {

    override fun persist(configDocument: ConfigDocument) {
        postAviseUserStateUpdateEnqueuer.enqueue()
    }
}
