package com.meltarix.portal.util

import javax.inject.Inject

/**
 * The wall-clock time for the mail list, injected so that tests can replace it.
 */
class MailListTimeProvider @Inject constructor() {

    val currentTimeMillis: Long
        get() = System.currentTimeMillis()
}
