package com.meltarix.portal.service

import com.meltarix.portal.account.Preferences
import com.meltarix.portal.android.mail.account.data.AccountBrand
import com.meltarix.portal.authorities.JsonAuthorityConfigFactoryFactory

import javax.inject.Inject

/**
 * Answers which sync authorities (contacts, calendar) an account offers, from its brand's
 * authority config. An unknown account offers none.
 */
class AuthorityConfigServiceStubImpl @Inject constructor(
    private val jsonAuthorityConfigFactoryFactory: JsonAuthorityConfigFactoryFactory,
    private val preferences: Preferences
) {

    fun hasAuthority(accountName: String, authority: String): Boolean {
        val brand = preferences.getAccountByName(accountName)?.euebrand ?: return false
        return jsonAuthorityConfigFactoryFactory
            .authorityConfigFactory(AccountBrand.getFromString(brand))
            .hasAuthority(authority)
    }
}
