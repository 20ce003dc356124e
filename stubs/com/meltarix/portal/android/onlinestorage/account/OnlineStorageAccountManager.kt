// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.account

import android.content.Context
import com.meltarix.portal.android.lib.moduleintegrator.host.HostApi
import com.meltarix.portal.android.lib.moduleintegrator.host.model.HostAccount
import com.meltarix.portal.android.onlinestorage.account.events.GenericAccountEvent
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId
import de.web.mobile.android.mail.R
import org.greenrobot.eventbus.EventBus

/**
 * The cloud accounts: one per host account. The selected one is the host's until the cloud picker
 * selects another.
 */
class OnlineStorageAccountManager(private val context: Context, private val hostApi: HostApi) {
    private val accounts = HashMap<String, OnlineStorageAccount>()
    private var selectedUuid: String? = null

    val listOfAccounts: List<OnlineStorageAccount>
        get() = hostApi.accountsList.map { account(it) }

    val selectedAccount: OnlineStorageAccount?
        get() = (hostApi.accountsList.firstOrNull { it.uuid == selectedUuid } ?: hostApi.currentSelectedAccount)?.let { account(it) }

    fun getAccount(accountId: AccountId?): OnlineStorageAccount? =
        hostApi.accountsList.firstOrNull { it.uuid == accountId?.value }?.let { account(it) }

    fun selectAccount(accountId: AccountId) {
        selectedUuid = accountId.value
        EventBus.getDefault().postSticky(GenericAccountEvent())
    }

    private fun account(hostAccount: HostAccount): OnlineStorageAccount = synchronized(accounts) {
        accounts.getOrPut(hostAccount.uuid) { OnlineStorageAccount(hostAccount, context.getString(R.string.cloud_base_url)) }
    }
}
