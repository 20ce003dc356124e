package com.meltarix.portal.navigationDrawer.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** STATE -> do something once, then the value is reset to null
 *
 * @param data (generic type) event you want to pass to the other side
 *
 * @param observerBlock (generic type) what you want to do when the event is fired
 */
class OneShotState<T> {

    private val _data: MutableState<T?> = mutableStateOf(null)

    fun setValue(data: T) {
        _data.value = data
    }

    fun peek(): T? = _data.value

    @Composable
    fun OneShotObserve(observerBlock: (T) -> Unit) {
        // Keyed on the value, so every change restarts the effect. Resetting to null restarts it
        // too, but the null run does nothing.
        LaunchedEffect(_data.value) {
            _data.value?.let {
                // Clear before the block runs, so a value the block sets again is kept rather than
                // wiped.
                _data.value = null
                observerBlock(it)
            }
        }
    }
}
