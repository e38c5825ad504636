/*
 * Holds one String under deletePushNotificationToken; a null value is allowed.
 */
package com.telvelia.vortex.common.amplifyContent

data class DeletePushNotificationTokenResponseData(
    val deletePushNotificationToken: String?
)
