/*
 * Wraps an AccountInterfaceJava and reads its fields on each call, turning the stored brand number
 * into an AccountBrand and deriving capabilities from that brand.
 */
package com.meltarix.portal.android.mail.account.data

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

class Account2(val accountInterfaceJava: AccountInterfaceJava) {

    /**
     * Throws IllegalArgumentException if the wrapped uuid is empty, because AccountId rejects
     * empty uuids.
     */
    fun getAccountId() = AccountId(accountInterfaceJava.uuid, accountInterfaceJava.id)

    fun getEmail() = accountInterfaceJava.email

    fun getBrand(): AccountBrand = AccountBrand.getFromInt(accountInterfaceJava.brand)

    fun getCapabilities(): AccountCapabilities = AccountCapabilities(getBrand())

    fun getLoginName(): String = accountInterfaceJava.loginName
}
