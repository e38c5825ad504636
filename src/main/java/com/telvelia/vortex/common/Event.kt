package com.telvelia.vortex.common

/**
 * [Event] is a wrapper for content that is meant to be handled only once.
 *
 * @param content The content that to be handled in the event.
 */
open class Event<out T>(private val content: T) {
    /**
     * This becomes true on the first getContentIfNotHandled call, and peekContent leaves it
     * unchanged.
     */
    var hasBeenHandled = false
        private set

    /**
     * Returns content and prevents use again.
     */
    fun getContentIfNotHandled(): T? {
        // Only the first call returns the content, and every later call returns null.
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }

    /**
     * Returns content, even if it's already been handled.
     */
    fun peekContent(): T = content
}
