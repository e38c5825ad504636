/*
 * Asynchronous device operations behind OdysseyClient: connectTo reports the device's endpoint
 * list through its callback, createDataChannelOf reports the local port of a new channel, and
 * closeDataChannel releases a channel by that port.
 */
package com.telvelia.vortex.odysseysdk

import android.content.Context
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DevicePrimaryKey

interface OdysseyInterface {
    fun connectTo(context: Context, item: DeviceItem, callback: Callback<List<NotificationEndpoint>, Exception>, statusChangeBlock: ((Int) -> Unit)?)
    fun createDataChannelOf(key: DevicePrimaryKey, endpoint: NotificationEndpoint, callback: Callback<Int, Exception>)
    fun closeDataChannel(key: DevicePrimaryKey, port: Int)
    fun disconnectTo(key: DevicePrimaryKey)
    fun disconnectAll()
}
