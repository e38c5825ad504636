package com.telvelia.vortex.common

import com.amplifyframework.datastore.generated.model.Credential
import java.util.LinkedList
import java.util.Queue

/**
 * A queue for holding callbacks that take a [Credential].
 * This class ensures that the callbacks are synchronized when calling [enqueue] or [dequeueAll].
 */
class CallbackQueue {
    /**
     * LinkedList is not thread-safe, so every access goes through the synchronized methods.
     */
    private val queue: Queue<(Credential?) -> Unit> = LinkedList()

    /**
     * Retrieves and removes all callbacks from the queue.
     *
     * @return A List containing all callbacks in the queue.
     */
    @Synchronized
    fun dequeueAll(): List<(Credential?) -> Unit> {
        // Copying before clearing means enqueues made while the caller runs the batch go to the
        // next batch. An empty queue returns an empty list.
        val callbacks = queue.toMutableList()
        queue.clear()
        return callbacks
    }

    /**
     * Adds a callback to the queue.
     *
     * @param callback The callback to be added to the queue.
     */
    @Synchronized
    fun enqueue(callback: (Credential?) -> Unit) {
        queue.add(callback)
    }

    /**
     * Retrieves whether the queue is empty or not without callbacks.
     *
     * @return True if the queue is empty, and false otherwise.
     */
    @Synchronized
    fun isEmpty(): Boolean{
        return queue.isEmpty()
    }
}
