/*
 * Thread-safe FIFO of byte chunks shared by HostSocket's receiver and sender threads.
 */
package com.telvelia.vortex.odysseysdk

import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentLinkedQueue

class MessageQueue {
    private val queue = ConcurrentLinkedQueue<ByteArray>()

    fun dequeue(): ByteArray? {
        return queue.poll()
    }

    /**
     * Copies only the first length bytes, so callers may reuse buffer; a length of 0 stores an
     * empty array.
     */
    fun enqueue(buffer: ByteArray, length: Int) {
        val byteArrayOutputStream = ByteArrayOutputStream()
        byteArrayOutputStream.write(buffer, 0, length)

        queue.add(byteArrayOutputStream.toByteArray())
    }

    fun isEmpty(): Boolean {
        return queue.isEmpty()
    }
}
