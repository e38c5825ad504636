/*
 * Names the two categories of content, messages and access control.
 */
package com.telvelia.vortex.main.message

enum class Category {
    Message,
    AccessControl
}
