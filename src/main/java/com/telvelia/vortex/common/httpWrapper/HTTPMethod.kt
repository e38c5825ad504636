/*
 * Defines the two HTTP request methods, GET and POST, as enum constants.
 */
package com.telvelia.vortex.common.httpWrapper

enum class HTTPMethod {
    GET,POST
}
