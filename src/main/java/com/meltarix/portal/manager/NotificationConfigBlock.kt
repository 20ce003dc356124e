package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/**
 * The notification block of the CoCoS config. The block carries no values yet, so the delay of
 * new-mail notifications is the one set in the debug drawer.
 */
class NotificationConfigBlock @Inject constructor(
    private val dataStoreManager: NotificationDelayDataStoreManager
) : ConfigBlock<ConfigDocument> {

    /** In milliseconds; read on the caller's (background) thread. */
    val notificationDelay: Long
        get() = runBlocking { dataStoreManager.getDebugDrawerNotificationDelayFlow().first() }

    override fun persist(configDocument: ConfigDocument) {
        // NotificationJson holds nothing to keep.
    }
}
