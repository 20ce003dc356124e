/*
 * Injectable wrapper over System.currentTimeMillis that LoginTimer reads its start and elapsed
 * times from.
 */
package com.meltarix.portal.android.mail.netid.timing

import javax.inject.Inject

class TimeProvider @Inject constructor() {

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
