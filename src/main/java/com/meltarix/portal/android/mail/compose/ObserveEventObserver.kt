package com.meltarix.portal.android.mail.compose

import androidx.lifecycle.Observer
import com.meltarix.portal.util.viewmodel.Event

/**
 * Observer that will handle observed [Event] by executing the given callback on the unhandled content of the event.
 */
internal class ObserveEventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<out T>> {

    /**
     * Events for which getContentIfNotHandled returns null never reach the callback.
     */
    override fun onChanged(value: Event<out T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
