package com.meltarix.portal.manager

import com.meltarix.portal.cocosconfig.ConfigBlock
import com.meltarix.portal.cocosconfig.network.ConfigDocument

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * Keeps the trusted dialog image settings from the CoCoS config: the folders that show images of
 * trusted dialog mails, the least distance between two such mails and their greatest age.
 */
class TrustedDialogConfigBlock @Inject constructor(
    private val dataStoreManager: TrustedDialogDataStoreManager
) : ConfigBlock<ConfigDocument> {

    override fun persist(configDocument: ConfigDocument) {
        // Config documents are persisted on a background thread.
        runBlocking { dataStoreManager.save(configDocument.trustedDialog) }
    }

    fun getFoldersWithImages(): Flow<String> = dataStoreManager.getFoldersWithImages()

    fun getMinDistance(): Flow<Int> = dataStoreManager.getMinDistance()

    fun getMaxAgeInDays(): Flow<Int> = dataStoreManager.getMaxAgeInDays()
}
