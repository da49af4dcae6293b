package com.calsavia.socienta.model

import androidx.lifecycle.Observer

/**
 * Observer of [Event]s that passes each content to [onEventUnhandledContent] once.
 */
class EventObserver<T>(private val onEventUnhandledContent: EventUnhandledContent<T>) :
    Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let { onEventUnhandledContent.onEventUnhandledContent(it) }
    }

    interface EventUnhandledContent<T> {
        fun onEventUnhandledContent(t: T)
    }
}
