package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Store for one account's CalDAV and CardDAV settings, handed out by [DataStoreProvider].
 */
class DavDataStore(val account: AccountInterfaceJava)
