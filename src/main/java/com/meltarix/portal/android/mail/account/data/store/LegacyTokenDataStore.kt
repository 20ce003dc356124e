package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Store for one account's tokens stored by older app versions, handed out by [DataStoreProvider].
 */
class LegacyTokenDataStore(val account: AccountInterfaceJava)
