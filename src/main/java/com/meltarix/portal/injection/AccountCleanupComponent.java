package com.meltarix.portal.injection;

import com.meltarix.portal.cleaning.AccountDataCleaner;
import com.meltarix.portal.injection.modules.AccountCleanupModule;

import dagger.Subcomponent;

/**
 * The graph of one account's removal: built per account with the account's UUID, it hands out the
 * cleaner that deletes everything kept for that account.
 */
@Subcomponent(modules = AccountCleanupModule.class)
public interface AccountCleanupComponent {

    AccountDataCleaner accountDataCleaner();

    @Subcomponent.Builder
    interface Builder {

        Builder accountCleanupModule(AccountCleanupModule accountCleanupModule);

        AccountCleanupComponent build();
    }
}
