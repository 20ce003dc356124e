/*
 * Fetches smart actions for a mail over the network and keeps each non-null response in an
 * in-memory map keyed by account UUID, remote mail id and language, and separately decides whether
 * smart actions apply to an account. getSmartActions checks the map first and only then asks the
 * account's MailCommunicator for a smart-action communicator. Account-unavailable and request
 * errors are logged and turned into null without caching, so a later call retries.
 * isSmartActionsAvailableFor requires the SMART_ACTIONS feature toggle, a qualifying header type
 * and a valid stored smart-inbox permission.
 */
package com.meltarix.portal.core

import com.meltarix.portal.account.Account
import com.meltarix.portal.account.AccountUnavailableException
import com.meltarix.portal.android.lib.RequestException
import com.meltarix.portal.android.mail.mailsync.response.SmartActionsResponse
import com.meltarix.portal.featuretoggle.FeatureEnum
import com.meltarix.portal.featuretoggle.FeatureManager
import com.meltarix.portal.network.MailCommunicatorProvider
import com.meltarix.portal.smartinbox.SmartHeaderType
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore

import timber.log.Timber

/**
 * Service to fetch and cache smart Actions for messages
 */
class SmartActionsService(
    private val mailCommunicatorProvider: MailCommunicatorProvider,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val featureManager: FeatureManager
) {
    /**
     * Only non-null responses are stored, and nothing here removes entries, so they live as long
     * as the service.
     */
    private val cache: MutableMap<String?, SmartActionsResponse?> = LinkedHashMap()

    /**
     * Get available smart Actions for the remoteMailId
     */
    @Synchronized
    fun getSmartActions(accountUuid: String, remoteMailId: String, language: String = "de"): SmartActionsResponse? {
        // A cache hit returns at once; a miss runs the try block. @Synchronized holds the lock
        // through the network request, so concurrent callers wait for it.
        return getCachedResponse(accountUuid, remoteMailId, language) ?: try {
            val communicator = mailCommunicatorProvider.getMailCommunicator(accountUuid)
            val smartActionServiceNetworkCommunicator = communicator.createSmartActionServiceNetworkCommunicator()
            // A null body is returned as null and not cached.
            val smartActionsResponse: SmartActionsResponse? = smartActionServiceNetworkCommunicator.getSmartActions(remoteMailId, language).body()
            if (smartActionsResponse != null) {
                addToCache(accountUuid, remoteMailId, language, smartActionsResponse)
            }
            return smartActionsResponse
        } catch (e: AccountUnavailableException) {
            Timber.e(e, "Account is unavailable while requesting SmartActions")
            null
        } catch (e: RequestException) {
            Timber.w(e, "Network error when requesting SmartActions")
            null
        }
    }

    fun isSmartActionsAvailableFor(account: Account?, smartHeaderType: SmartHeaderType): Boolean {
        // Only CONTRACT and SOCIAL_MEDIA headers qualify.
        val hasValidHeaderType = smartHeaderType == SmartHeaderType.CONTRACT || smartHeaderType == SmartHeaderType.SOCIAL_MEDIA
        // && short-circuits, so the permission store is read only when the toggle and header type
        // both pass.
        return featureManager.isFeatureActivatedForAccount(account, FeatureEnum.SMART_ACTIONS) &&
                hasValidHeaderType && isSmartFolderFeatureActivatedForAccount(account)
    }

    /**
     * True only when a permission record exists and is SI_SMART_INBOX in VALID state; a null
     * account or missing record gives false.
     */
    private fun isSmartFolderFeatureActivatedForAccount(currentAccount: Account?): Boolean {
        var isSmartFolderFeatureActivated = false
        if (currentAccount != null) {
            val smartInboxData = smartInboxPermissionStore.readPermission(currentAccount.uuid, PermissionType.SI_SMART_INBOX)
            if (smartInboxData != null) {
                isSmartFolderFeatureActivated =
                    smartInboxData.type == PermissionType.SI_SMART_INBOX && smartInboxData.state == PermissionStatus.VALID
            }
        }
        return isSmartFolderFeatureActivated
    }

    private fun addToCache(accountUuid: String, remoteMailId: String, language: String, smartActionsResponse: SmartActionsResponse) {
        cache[getCacheKey(accountUuid, remoteMailId, language)] = smartActionsResponse
    }

    private fun getCachedResponse(accountUuid: String, remoteMailId: String, language: String): SmartActionsResponse? {
        return cache[getCacheKey(accountUuid, remoteMailId, language)]
    }

    private fun getCacheKey(accountUuid: String, remoteMailId: String, language: String): String {
        // Only ${language} is interpolated, so its braces stay literal: UUID "u1", mail "m9",
        // language "de" give "u1_m9_{de}".
        return "${accountUuid}_${remoteMailId}_{${language}}"
    }
}
