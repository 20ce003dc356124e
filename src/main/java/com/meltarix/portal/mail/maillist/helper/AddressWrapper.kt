package com.meltarix.portal.mail.maillist.helper

import android.text.util.Rfc822Tokenizer
import dagger.Reusable
import javax.inject.Inject

/**
 * Parses address header values such as `"Jane Doe" <jane@example.com>, bob@example.com`.
 */
@Reusable
class AddressWrapper @Inject constructor() {

    /**
     * A null or blank value gives an empty array. Entries without an address are dropped.
     */
    fun parseUnencoded(addressList: String?): Array<Address> {
        if (addressList.isNullOrBlank()) {
            return emptyArray()
        }
        return Rfc822Tokenizer.tokenize(addressList)
            .filter { !it.address.isNullOrBlank() }
            .map { Address(it.address, it.name) }
            .toTypedArray()
    }

    fun getFriendlyNames(addresses: Array<Address>): String =
        addresses.joinToString(", ") { it.friendlyName }
}
