package com.meltarix.portal.ui.main;

/**
 * The account a fragment shows; -333 when it shows none.
 */
public interface AccountIdProvider {

    long getCurrentAccountId();
}
