/*
 * Converts DeviceSubscription's JSON response to and from Kotlin objects. Data handles the
 * top-level subscribeDeviceState key and delegates the nested object to SubscribeDeviceState
 * through obj() and nullable(). This way the object's braces and a JSON null are dealt with
 * outside the field logic. SubscribeDeviceState maps eight keys, holding strings, two booleans and
 * an integer, by their index in RESPONSE_NAMES.
 */
package com.telvelia.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.DeviceSubscription

object DeviceSubscription_ResponseAdapter {
  object Data : Adapter<DeviceSubscription.Data> {
    /**
     * Holds the only key Data recognises, so index 0 is the single match in fromJson.
     */
    val RESPONSE_NAMES: List<String> = listOf("subscribeDeviceState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeviceSubscription.Data {
      var subscribeDeviceState: DeviceSubscription.SubscribeDeviceState? = null
      while (true) {
        // Reads until selectName stops returning 0; Data is then built from whatever was read,
        // with a null state if the key never appeared.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscribeDeviceState =
              SubscribeDeviceState.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return DeviceSubscription.Data(subscribeDeviceState)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeviceSubscription.Data,
    ) {
      writer.name("subscribeDeviceState")
      // nullable() writes JSON null for a missing device state, so the key is present in the
      // output either way.
      SubscribeDeviceState.obj().nullable().toJson(writer,
          customScalarAdapters, value.subscribeDeviceState)
    }
  }

  object SubscribeDeviceState : Adapter<DeviceSubscription.SubscribeDeviceState> {
    /**
     * Positions here must stay in step with the numbered branches in fromJson; for example, index
     * 6 is fwUpdateState and goes through the integer adapter.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "sub",
      "deviceGroupID",
      "mac",
      "derivant",
      "online",
      "recording",
      "fwUpdateState",
      "thingName",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeviceSubscription.SubscribeDeviceState {
      // Each local stays null unless its key is matched, so a partial payload such as
      // {"online":true} gives online true and every other property null.
      var sub: String? = null
      var deviceGroupID: String? = null
      var mac: String? = null
      var derivant: String? = null
      var online: Boolean? = null
      var recording: Boolean? = null
      var fwUpdateState: Int? = null
      var thingName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sub = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deviceGroupID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> mac = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> derivant = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // online and recording use the nullable boolean adapter, so each has three states: true,
          // false, or null when the server sends null or omits the key.
          4 -> online = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> recording = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> fwUpdateState = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> thingName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Construction happens once the loop exits, with named arguments binding each parsed local
      // to its property.
      return DeviceSubscription.SubscribeDeviceState(
        sub = sub,
        deviceGroupID = deviceGroupID,
        mac = mac,
        derivant = derivant,
        online = online,
        recording = recording,
        fwUpdateState = fwUpdateState,
        thingName = thingName
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: DeviceSubscription.SubscribeDeviceState,
    ) {
      // Writes all eight pairs, each null as JSON null. The obj() wrapper writes the surrounding
      // braces.
      writer.name("sub")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub)
      writer.name("deviceGroupID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceGroupID)
      writer.name("mac")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.mac)
      writer.name("derivant")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.derivant)
      writer.name("online")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.online)
      writer.name("recording")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.recording)
      writer.name("fwUpdateState")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.fwUpdateState)
      writer.name("thingName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thingName)
    }
  }
}
