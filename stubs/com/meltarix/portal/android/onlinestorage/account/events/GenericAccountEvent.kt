// Stand-in for the cloud (online-storage) module of the host program, which nothing here builds: only what the app calls.
package com.meltarix.portal.android.onlinestorage.account.events

/** Posted (sticky) when the cloud accounts or the selected one changed. */
class GenericAccountEvent
