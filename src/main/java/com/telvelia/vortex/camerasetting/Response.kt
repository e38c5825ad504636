/*
 * Wraps a payload of any type T with a status code and status text, and every field is mutable.
 */
package com.telvelia.vortex.camerasetting

data class Response<T>(
        var statusCode: Int,
        var statusString: String,
        var info: T
        )
