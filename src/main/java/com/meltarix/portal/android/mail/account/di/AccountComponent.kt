package com.meltarix.portal.android.mail.account.di

import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.manager.AccountManager

/**
 * Read access to the host's accounts for other modules.
 */
interface AccountComponent {
    fun provideAccountManager(): AccountManager

    fun provideDataStoreProvider(): DataStoreProvider
}
