/*
 * Dagger module that builds the account manager and the data store provider from the application
 * context and the preferences given to its constructor. Both are @Reusable, so Dagger may hand out
 * a cached instance instead of calling these methods again.
 */
package com.meltarix.portal.android.mail.account.di

import android.content.Context
import com.meltarix.portal.android.mail.account.data.store.DataStoreProvider
import com.meltarix.portal.android.mail.account.interfaces.PreferencesInterface
import com.meltarix.portal.android.mail.account.manager.AccountManager
import dagger.Module
import dagger.Provides
import dagger.Reusable

@Module
class AccountInjectionModule(
    private val appContext: Context,
    private val preferencesInterface: PreferencesInterface
) {

    @Provides
    @Reusable
    fun provideAccountManager(): AccountManager {
        return AccountManager(appContext, preferencesInterface)
    }

    @Provides
    @Reusable
    fun provideDataStoreProvider(): DataStoreProvider {
        return DataStoreProvider(preferencesInterface)
    }
}
