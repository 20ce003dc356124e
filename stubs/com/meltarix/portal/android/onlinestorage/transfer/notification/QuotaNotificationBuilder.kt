// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.transfer.notification

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/** The quota notifications of the cloud module, one per account, tagged with its id. */
class QuotaNotificationBuilder(private val context: Context) {
    fun cancelNotifications(accountId: AccountId?) {
        if (accountId != null) {
            NotificationManagerCompat.from(context).cancel(accountId.value, 0)
        }
    }
}
