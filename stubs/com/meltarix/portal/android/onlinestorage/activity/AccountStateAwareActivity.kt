// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.activity

import androidx.appcompat.app.AppCompatActivity
import com.meltarix.portal.android.onlinestorage.module.cloudcore.smartdrive.business.AccountId

/**
 * Base of the cloud module's account screens.
 */
abstract class AccountStateAwareActivity : AppCompatActivity() {

    /** The account the screen was opened for (extra "account_id"), or null. */
    protected val accountId: AccountId?
        get() = intent.getParcelableExtra("account_id")
}
