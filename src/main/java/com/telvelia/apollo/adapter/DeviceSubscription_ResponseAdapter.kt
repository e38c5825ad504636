package com.telvelia.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.telvelia.apollo.DeviceSubscription

object DeviceSubscription_ResponseAdapter {
  /**
   * Top-level object with one field. A missing or null subscribeDeviceState leaves it null in
   * Data.
   */
  object Data : Adapter<DeviceSubscription.Data> {
    val RESPONSE_NAMES: List<String> = listOf("subscribeDeviceState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        DeviceSubscription.Data {
      var subscribeDeviceState: DeviceSubscription.SubscribeDeviceState? = null
      while (true) {
        // Branch numbers are positions in RESPONSE_NAMES, and a result outside them ends the loop.
        // The list and the branches must change together.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscribeDeviceState =
              Adapters._nullable(Adapters._obj(SubscribeDeviceState,
              false)).fromJson(reader, customScalarAdapters)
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
      // The nested state goes through the same nullable, non-buffered wrapper as when reading, so
      // a null value is written as JSON null.
      writer.name("subscribeDeviceState")
      Adapters._nullable(Adapters._obj(SubscribeDeviceState,
          false)).toJson(writer,
          customScalarAdapters, value.subscribeDeviceState)
    }
  }

  object SubscribeDeviceState : Adapter<DeviceSubscription.SubscribeDeviceState> {
    /**
     * Index order fixes the branch numbers in fromJson: sub is 0 and thingName is 7.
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
      // Absent fields stay null, so online or recording can be null rather than false. A repeated
      // name keeps its last value.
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
          0 -> sub = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deviceGroupID = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> mac = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> derivant = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> online = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> recording = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          6 -> fwUpdateState = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> thingName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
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
      // Writes all eight pairs, each null as JSON null. The _obj wrapper writes the surrounding
      // braces.
      writer.name("sub")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub)
      writer.name("deviceGroupID")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceGroupID)
      writer.name("mac")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.mac)
      writer.name("derivant")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.derivant)
      writer.name("online")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.online)
      writer.name("recording")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.recording)
      writer.name("fwUpdateState")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.fwUpdateState)
      writer.name("thingName")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thingName)
    }
  }
}
