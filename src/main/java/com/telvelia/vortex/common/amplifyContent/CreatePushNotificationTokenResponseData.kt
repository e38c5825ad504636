/*
 * Holds one String under createPushNotificationToken; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

data class CreatePushNotificationTokenResponseData(
    val createPushNotificationToken: String?
)
