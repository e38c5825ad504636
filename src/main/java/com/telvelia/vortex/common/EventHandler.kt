/*
 * Keeps a set of callbacks and calls each one with the publisher and a value whenever the handler
 * is invoked.
 */
package com.telvelia.vortex.common

import java.util.concurrent.CopyOnWriteArraySet

typealias EventSubscriber<T> = (Any, T) -> Unit

class EventHandler<T> {

    /**
     * Copy-on-write lets a subscriber add or remove callbacks during invoke; the same lambda
     * instance is stored once.
     */
    private val subscribers = CopyOnWriteArraySet<EventSubscriber<T>>()

    fun clear() {
        subscribers.clear()
    }

    operator fun invoke(publisher: Any, value: T) {
        subscribers.forEach { it.invoke(publisher, value) }
    }

    operator fun plusAssign(subscriber: EventSubscriber<T>) {
        subscribers.add(subscriber)
    }

    operator fun minusAssign(observer: EventSubscriber<T>) {
        subscribers.remove(observer)
    }
}
