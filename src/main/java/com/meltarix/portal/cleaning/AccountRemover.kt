package com.meltarix.portal.cleaning

import com.meltarix.portal.injection.ComponentProvider
import com.meltarix.portal.injection.modules.AccountCleanupModule
import javax.inject.Inject

/**
 * Removes an account with all its local data, its pushes and its login.
 */
class AccountRemover @Inject constructor() {

    /**
     * Blocks until the account is gone, so it must not run on the main thread.
     */
    @Throws(InterruptedException::class)
    fun removeAccount(accountUuid: String) {
        ComponentProvider.getApplicationComponent()
            .accountCleanupBuilder()
            .accountCleanupModule(AccountCleanupModule(accountUuid))
            .build()
            .accountDataCleaner()
            .clean()
    }
}
