/*
 * Lists the places a single-channel screen can be opened from.
 */
package com.telvelia.vortex.singlechannel

enum class StartFrom {
    View,
    PushNotification,
    Message,
    DeepSearch,
    SearchLight
}
