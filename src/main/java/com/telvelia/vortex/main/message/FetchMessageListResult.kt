/*
 * Pairs a list of message contents with a next-token string.
 */
package com.telvelia.vortex.main.message

data class FetchMessageListResult(val messages: List<MessageContent>, val nextToken: String)
