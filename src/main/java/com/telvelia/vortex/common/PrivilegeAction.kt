/*
 * Pairs each privilege verb with its lowercase action string.
 */
package com.telvelia.vortex.common

enum class PrivilegeAction(val casbinAction: String) {
    Create("create"),
    Read("read"),
    Update("update"),
    Delete("delete")
}
