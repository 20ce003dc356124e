// Stand-in for the CardDAV/CalDAV sync library of this product, which no registry serves: it only switches Android's contact sync on or off for the account.
package com.meltarix

import android.accounts.Account
import android.content.ContentResolver
import android.content.Context
import android.provider.ContactsContract

/**
 * Sets up the contact sync of a freshly added Android account.
 */
class DavSyncInitializer(context: Context) {

    /**
     * Marks the contacts authority syncable for the account when the account's config knows the
     * authority, and turns automatic sync on or off as asked; otherwise the account does not sync
     * contacts.
     */
    fun initializeContactSync(account: Account, syncEnabled: Boolean, hasAuthority: (String) -> Boolean) {
        val authority = ContactsContract.AUTHORITY
        if (hasAuthority(authority)) {
            ContentResolver.setIsSyncable(account, authority, 1)
            ContentResolver.setSyncAutomatically(account, authority, syncEnabled)
        } else {
            ContentResolver.setIsSyncable(account, authority, 0)
        }
    }
}
