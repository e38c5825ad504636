/*
 * Base command envelope carrying client id, sequence number, timestamp, command and optional
 * channel.
 */
package com.telvelia.vortex.device

open class Request(var clientid: String, var sequence: Int, var timestamp: Long, var command: Command, var channel: Int? = null) {
}
