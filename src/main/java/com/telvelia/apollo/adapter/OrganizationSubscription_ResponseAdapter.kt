/*
 * Translates OrganizationSubscription's JSON response into Kotlin objects and back. Data reads the
 * subscribeOrganizationState key and passes the nested object to SubscribeOrganizationState, which
 * reads one boolean, isFreePlan.
 */
package com.telvelia.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.OrganizationSubscription

/**
 * @see [com.telvelia.apollo.OrganizationSubscription.Data]
 */
object OrganizationSubscription_ResponseAdapter {
  object Data : Adapter<OrganizationSubscription.Data> {
    /**
     * Only one name is listed, so selectName in fromJson can match only index 0.
     */
    val RESPONSE_NAMES: List<String> = listOf("subscribeOrganizationState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrganizationSubscription.Data {
      var subscribeOrganizationState: OrganizationSubscription.SubscribeOrganizationState? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() consumes the nested object's braces, and nullable() turns a JSON null into a
          // null subscribeOrganizationState.
          0 -> subscribeOrganizationState =
              SubscribeOrganizationState.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // If the key never appears, the result is still a Data, just with a null
      // subscribeOrganizationState.
      return OrganizationSubscription.Data(subscribeOrganizationState)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrganizationSubscription.Data,
    ) {
      writer.name("subscribeOrganizationState")
      // The key is written whether or not the value is null; a null value goes out as JSON null.
      SubscribeOrganizationState.obj().nullable().toJson(writer,
          customScalarAdapters, value.subscribeOrganizationState)
    }
  }

  object SubscribeOrganizationState : Adapter<OrganizationSubscription.SubscribeOrganizationState> {
    val RESPONSE_NAMES: List<String> = listOf("isFreePlan")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OrganizationSubscription.SubscribeOrganizationState {
      // Starts null so that an absent isFreePlan stays null; {"isFreePlan":false} gives false, not
      // null.
      var isFreePlan: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isFreePlan = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing or null isFreePlan is passed through as null, so callers see three states rather
      // than two.
      return OrganizationSubscription.SubscribeOrganizationState(isFreePlan = isFreePlan)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: OrganizationSubscription.SubscribeOrganizationState,
    ) {
      // Writes only the name/value pair, and the obj() wrapper in Data.toJson opens and closes the
      // object. A null isFreePlan becomes JSON null.
      writer.name("isFreePlan")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isFreePlan)
    }
  }
}
