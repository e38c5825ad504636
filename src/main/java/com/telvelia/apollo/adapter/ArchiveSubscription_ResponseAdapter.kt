/*
 * Converts the JSON payload of ArchiveSubscription to and from its Kotlin data classes. Data reads
 * the single subscribeArchiveState key and hands that nested object to SubscribeArchiveState. The
 * call is wrapped in obj() to handle the braces and in nullable() so that a JSON null yields a
 * null field. SubscribeArchiveState maps eight scalar keys by their position in RESPONSE_NAMES and
 * uses Status_ResponseAdapter for the status enum.
 */
package com.telvelia.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.ArchiveSubscription
import com.telvelia.apollo.type.Status
import com.telvelia.apollo.type.adapter.Status_ResponseAdapter

/**
 * @see [com.telvelia.apollo.ArchiveSubscription.Data]
 */
object ArchiveSubscription_ResponseAdapter {
  object Data : Adapter<ArchiveSubscription.Data> {
    /**
     * The when-branch indexes in fromJson must follow the order of this list; reordering the list
     * without updating them would store values in the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("subscribeArchiveState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArchiveSubscription.Data {
      var subscribeArchiveState: ArchiveSubscription.SubscribeArchiveState? = null
      while (true) {
        // selectName gives the position of the matched key in RESPONSE_NAMES; any other result
        // falls to else and ends the loop, so a missing key leaves its value null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> subscribeArchiveState =
              SubscribeArchiveState.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ArchiveSubscription.Data(subscribeArchiveState)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArchiveSubscription.Data,
    ) {
      // The name is always written, and a null subscribeArchiveState goes out as JSON null rather
      // than being left out.
      writer.name("subscribeArchiveState")
      SubscribeArchiveState.obj().nullable().toJson(writer,
          customScalarAdapters, value.subscribeArchiveState)
    }
  }

  object SubscribeArchiveState : Adapter<ArchiveSubscription.SubscribeArchiveState> {
    val RESPONSE_NAMES: List<String> = listOf(
      "sub",
      "deviceGroupID",
      "thingName",
      "createdAt",
      "status",
      "videoLength",
      "videoSize",
      "cloudSize",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ArchiveSubscription.SubscribeArchiveState {
      // Every field starts null, so a key absent from the response stays null; for example,
      // {"sub":"a","videoSize":5} yields sub "a", videoSize 5 and null for the other six.
      var sub: String? = null
      var deviceGroupID: String? = null
      var thingName: String? = null
      var createdAt: String? = null
      var status: Status? = null
      var videoLength: Int? = null
      var videoSize: Int? = null
      var cloudSize: Int? = null
      // A key matched twice overwrites its earlier value, since each branch simply reassigns its
      // variable.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> sub = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> deviceGroupID = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> thingName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          3 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // status goes through nullable(), so a JSON null is returned as null before
          // Status_ResponseAdapter sees it.
          4 -> status = Status_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          5 -> videoLength = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          6 -> videoSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> cloudSize = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Named arguments keep each parsed value tied to its property regardless of the
      // constructor's parameter order.
      return ArchiveSubscription.SubscribeArchiveState(
        sub = sub,
        deviceGroupID = deviceGroupID,
        thingName = thingName,
        createdAt = createdAt,
        status = status,
        videoLength = videoLength,
        videoSize = videoSize,
        cloudSize = cloudSize
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ArchiveSubscription.SubscribeArchiveState,
    ) {
      // Every field is written in RESPONSE_NAMES order, nulls included. The enclosing obj() wrapper
      // supplies the object braces.
      writer.name("sub")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.sub)
      writer.name("deviceGroupID")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.deviceGroupID)
      writer.name("thingName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.thingName)
      writer.name("createdAt")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
      writer.name("status")
      Status_ResponseAdapter.nullable().toJson(writer,
          customScalarAdapters, value.status)
      writer.name("videoLength")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoLength)
      writer.name("videoSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.videoSize)
      writer.name("cloudSize")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cloudSize)
    }
  }
}
