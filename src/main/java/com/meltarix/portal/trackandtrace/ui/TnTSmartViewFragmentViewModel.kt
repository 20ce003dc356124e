/*
 * Loads the order of one mail for TnTSmartViewFragment. After checking the smart-inbox permission
 * on IO, it starts a server synchronisation in parallel and collects the repository's order flow,
 * converting each Order with OrderConverter into the order LiveData. The first order delivered
 * also triggers the smart-view-shown tracking call. Link clicks are validated and tracked through
 * onTrackingLinkClicked.
 */
package com.meltarix.portal.trackandtrace.ui

import android.webkit.URLUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.lib.commands.CommandException
import com.meltarix.portal.android.mail.trackandtrace.Order
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceException
import com.meltarix.portal.android.mail.trackandtrace.TrackAndTraceRepo
import com.meltarix.portal.helper.NetworkWatcherWrapper
import com.meltarix.portal.model.Folder
import com.meltarix.portal.trackandtrace.OrderConverter
import com.meltarix.portal.trackandtrace.OrderRepresentation
import com.meltarix.portal.tracking.TrackAndTraceTrackingHelper
import com.meltarix.portal.ui.smartinbox.PermissionStatus
import com.meltarix.portal.ui.smartinbox.PermissionType
import com.meltarix.portal.ui.smartinbox.SmartInboxPermissionStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The order a shopping mail belongs to, while smart inbox is granted for the account.
 */
class TnTSmartViewFragmentViewModel(
    private val networkWatcherWrapper: NetworkWatcherWrapper,
    private val trackingHelper: TrackAndTraceTrackingHelper,
    private val trackAndTraceRepo: TrackAndTraceRepo,
    private val orderConverter: OrderConverter,
    private val smartInboxPermissionStore: SmartInboxPermissionStore,
    private val preferences: Preferences
) : ViewModel() {

    /**
     * Null until the first order arrives; loadOrder relies on that null to track the smart view
     * only once per view model.
     */
    private val mutableOrder = MutableLiveData<OrderRepresentation>()

    val order: LiveData<OrderRepresentation> = mutableOrder

    fun loadOrder(folder: Folder, accountId: Long, mailId: Long, mailUid: String) {
        // An unknown account returns before any coroutine starts, so the LiveData never gets a
        // value.
        val accountUuid = preferences.getAccount(accountId)?.uuid ?: return
        viewModelScope.launch {
            val isGranted = withContext(Dispatchers.IO) {
                // Unlike SmartInboxHeaderViewModel, a missing permission counts as not granted
                // here; only a VALID state passes.
                smartInboxPermissionStore.readPermission(accountUuid, PermissionType.SI_SMART_INBOX)?.state == PermissionStatus.VALID
            }
            if (!isGranted) {
                return@launch
            }
            // A child coroutine on IO, so the collection below starts without waiting for the
            // server sync.
            launch(Dispatchers.IO) { synchronise(accountUuid, mailUid) }
            // Emissions that are not an Order are skipped; the collection lasts until
            // viewModelScope is cancelled or the flow ends.
            trackAndTraceRepo.getOrderForMail(accountUuid, mailUid).filterIsInstance<Order>().collect { order ->
                if (mutableOrder.value == null) {
                    // The folder type of a virtual folder is read from the database, which refuses the main thread.
                    withContext(Dispatchers.IO) { trackingHelper.trackSmartViewShown(folder, accountId, mailId) }
                }
                // Written on viewModelScope's main dispatcher, which setValue requires.
                mutableOrder.value = orderConverter.convertOrderToRepresentation(order)
            }
        }
    }

    /**
     * Brings the mail's order up to date from the server; the stored order is shown meanwhile.
     */
    private fun synchronise(accountUuid: String, mailUid: String) {
        // Without network the sync is skipped silently, and the stored order remains what is
        // shown.
        if (!networkWatcherWrapper.isNetworkAvailable()) {
            return
        }
        try {
            trackAndTraceRepo.synchronise(accountUuid, mailUid)
        } catch (e: TrackAndTraceException) {
            Timber.w(e, "Order of the mail not synchronised")
        } catch (e: CommandException) {
            // The repository passes on the communicator's and the mail search's CommandException.
            Timber.w(e, "Order of the mail not synchronised")
        }
    }

    /**
     * False when the link is no valid URL and must not be opened.
     */
    fun onTrackingLinkClicked(folder: Folder, accountId: Long, mailId: Long, url: String?): Boolean {
        // URLUtil.isValidUrl returns false for null, so a missing link is refused.
        val isValidUrl = URLUtil.isValidUrl(url)
        if (isValidUrl) {
            // Tracking runs in the background; the return value does not wait for it.
            viewModelScope.launch(Dispatchers.IO) { trackingHelper.trackTrackingLinkClick(folder, accountId, mailId, url) }
        }
        return isValidUrl
    }
}
