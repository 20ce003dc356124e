package com.meltarix.portal.helper

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers, given to classes so that tests can replace them.
 */
class DispatcherProvider {

    val io: CoroutineDispatcher = Dispatchers.IO
}
