/*
 * Names the two relationship roles, PARENT and CHILD.
 */
package com.telvelia.vortex.main.message

enum class Relationship {
    PARENT,
    CHILD
}
