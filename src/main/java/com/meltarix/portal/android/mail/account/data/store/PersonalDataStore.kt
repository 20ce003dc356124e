package com.meltarix.portal.android.mail.account.data.store

import com.meltarix.portal.android.mail.account.interfaces.AccountInterfaceJava

/**
 * Store for one account's personal data (name, settings), handed out by [DataStoreProvider].
 */
class PersonalDataStore(val account: AccountInterfaceJava)
