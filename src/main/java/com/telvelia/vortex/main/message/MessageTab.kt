/*
 * Lists the message tabs; entry order sets each pager position's tab.
 */
package com.telvelia.vortex.main.message

enum class MessageTab(val key: String) {
    Device("device"),
    System("system"),
    Access("access"),
}
