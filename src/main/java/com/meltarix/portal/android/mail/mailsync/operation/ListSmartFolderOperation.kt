/*
 * Fetches an account's folder list from the mail sync service, splits it into virtual and
 * non-virtual folders, stores both and reports the outcome as an OperationResult. The stored ETag
 * goes with the request, and a 304 reply counts as success with nothing stored. On a fresh list,
 * special folders are detected among the non-virtual ones and saved first, then both groups are
 * persisted, and only then are the new ETag and the spam setting written. Request errors with an
 * IOException or LoginException inside, and every other exception, give RETRY; other request
 * errors give FAILED.
 */
package com.meltarix.portal.android.mail.mailsync.operation

import com.meltarix.portal.android.database.room.entities.VirtualFolderEntity
import com.meltarix.portal.android.lib.LoginException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.MailSyncModuleAdapter
import com.meltarix.portal.android.mail.mailsync.data.Folders
import com.meltarix.portal.android.mail.mailsync.data.FoldersResponse
import com.meltarix.portal.android.mail.mailsync.data.toFolderEntity
import com.meltarix.portal.android.mail.mailsync.repo.VirtualFolderRepository
import com.meltarix.portal.android.mail.operationqueue.OperationResult

import dagger.Lazy
import dagger.Reusable

import java.io.IOException

import retrofit2.Response

import timber.log.Timber

@Reusable
class ListSmartFolderOperation(
    private val moduleAdapter: Lazy<MailSyncModuleAdapter>,
    private val virtualFolderRepository: VirtualFolderRepository,
    private val specialFolderDetector: SpecialFolderDetector
) {

    /**
     * Download the complete list of folders, from that list we will extract the virtual folders
     */
    fun listFolders(accountUUid: String): OperationResult {
        return try {
            with(moduleAdapter.get()) {
                // A null response makes checkNotNull throw IllegalStateException, which the
                // generic catch below turns into RETRY.
                val folders: Response<FoldersResponse> = checkNotNull(getMailSyncServiceCommunicator(accountUUid).getFolders(
                    getFoldersEtag(accountUUid)
                ))
                if (folders.isSuccessful) {
                    val foldersResponse = checkNotNull(folders.body())
                    val returnedETag = folders.headers()["ETag"]
                    // Both this check and the body check run before anything is stored, so a
                    // missing body or ETag header leaves the database untouched and yields RETRY.
                    checkNotNull(returnedETag)
                    val destructuredFolders = foldersResponse.folders

                    val virtualFolders = destructuredFolders.filter { it.attribute.virtual }
                    val nonVirtualFolders = destructuredFolders.filter { !it.attribute.virtual }

                    saveSpecialFolders(
                        accountUUid,
                        specialFolderDetector.detectSpecialFolders(nonVirtualFolders)
                    )
                    persistNonVirtualFolders(accountUUid, nonVirtualFolders)
                    persistVirtualFolders(accountUUid, virtualFolders)
                    // Saving the ETag last means that if any persist step throws, the old ETag
                    // stays and the next call downloads the full list again.
                    saveFoldersEtag(accountUUid, returnedETag)
                    refreshSpamSetting(accountUUid)
                    OperationResult.SUCCESS()
                } else {
                    // 304: the folder list has not changed since the stored ETag
                    if (folders.code() == 304) {
                        OperationResult.SUCCESS()
                    } else {
                        OperationResult.FAILED("Didn't get a successful response")
                    }
                }
            }
        } catch (requestException: RequestException) {
            // IOException and LoginException inside a RequestException are treated as transient
            // and retried; any other cause ends the operation as FAILED.
            if (isFatalRequestException(requestException)) {
                OperationResult.FAILED("Failed: Unable to get ETAG", requestException)
            } else {
                OperationResult.RETRY(
                    "Retry: Unable to get ETAG",
                    requestException,
                    OperationHelper.shouldScheduleForInternet(requestException)
                )
            }
        } catch (e: Exception) {
            Timber.d(e, "Couldn't refresh all Folders")
            OperationResult.RETRY(
                "Couldn't refresh all Folders",
                e,
                OperationHelper.shouldScheduleForInternet(e)
            )
        }
    }

    /**
     * Insert or replace all the provided once,
     * Filter and clean up the existing ones
     */
    fun persistVirtualFolders(accountUUid: String, virtualFolders: List<Folders>) {

        val persistedVirtualFolders: List<VirtualFolderEntity> =
            virtualFolderRepository.getVirtualFolders(accountUUid)
        // associateBy keeps the last entity when two stored folders share a remoteUid.
        val currentlyPersistedVirtualFolders: Map<String, VirtualFolderEntity> =
            persistedVirtualFolders.associateBy { it.remoteUid }

        val accountId = moduleAdapter.get().getAccountId(accountUUid)
        val allReturnedVirtualFolders = virtualFolders.map { it.virtualFolderIdentifier }.toSet()

        // Each folder keeps the lastSynced of the stored entity with the same identifier, or 0 if
        // it is new, and passes its list position as the last argument. For example, a response
        // [A, B] with only A stored at lastSynced 500 gives A (500, 0) and B (0, 1).
        val virtualFoldersToStore = virtualFolders
            .mapIndexed { index, remoteFolder ->
                remoteFolder.toFolderEntity(
                    accountUUid,
                    accountId,
                    currentlyPersistedVirtualFolders[remoteFolder.virtualFolderIdentifier]?.lastSynced
                        ?: 0L, index.toLong()
                )
            }

        // The entities are split by whether their remoteUid is already stored, so each one goes to
        // exactly one of the insert and update calls.
        val foldersToInsertOrReplace =
            virtualFoldersToStore.filterNot { currentlyPersistedVirtualFolders.containsKey(it.remoteUid) }
        val foldersToUpdate =
            virtualFoldersToStore.filter { currentlyPersistedVirtualFolders.containsKey(it.remoteUid) }
        // Stored folders missing from the response are removed, so an empty response deletes every
        // stored virtual folder of the account.
        val foldersToDelete =
            persistedVirtualFolders.filter { !allReturnedVirtualFolders.contains(it.remoteUid) }

        virtualFolderRepository.insertOrUpdateFolders(foldersToInsertOrReplace)
        virtualFolderRepository.updateFolders(accountUUid, foldersToUpdate)
        virtualFolderRepository.deleteFolders(foldersToDelete.map { it.remoteUid })
    }

    private fun isFatalRequestException(exception: RequestException): Boolean {
        return when (exception.innerException) {
            is IOException, is LoginException -> false
            else -> true
        }
    }
}
