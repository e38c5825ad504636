/*
 * A minimal contract for objects that are identified by a string id.
 */
package com.telvelia.vortex.compose

interface Item {
    val id: String
}
