package com.meltarix.portal.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Dispatchers for work that may wait for idle threads.
 */
object IdleDispatchers {
    val IO: CoroutineDispatcher = Dispatchers.IO
}
