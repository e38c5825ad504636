/*
 * Converts the role-change subscription's JSON response to and from RoleSubscription model
 * objects. The Data adapter reads or writes the single subscribeRoleChange field. It hands that
 * field's object body to the SubscribeRoleChange adapter, wrapped so a JSON null becomes a null
 * field. Both readers loop on selectName against their own RESPONSE_NAMES list and stop once it
 * returns an index with no branch. The writers emit fields in a fixed order and keep no state.
 */
package com.telvelia.apollo.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.RoleSubscription

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveRedundantQualifierName", "UNUSED_VARIABLE", "IMPLICIT_NULLABLE_USAGE_IN_TYPE_PARAMETER"
)
public object RoleSubscription_ResponseAdapter {
  @Suppress("UNCHECKED_CAST")
  public object Data : Adapter<RoleSubscription.Data> {
    /**
     * selectName returns a position in this list, and fromJson maps position 0 to
     * subscribeRoleChange, so the order must match the when branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("subscribeRoleChange")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoleSubscription.Data {
      // Starts null, so a response without this field still builds a Data whose
      // subscribeRoleChange is null.
      var subscribeRoleChange: RoleSubscription.SubscribeRoleChange? = null

      while (true) {
        // Any result other than 0, such as -1, ends the loop and returns what was read so far.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads a JSON object through the nested adapter, and nullable() turns a JSON null
          // into null without calling it.
          0 -> subscribeRoleChange =
              SubscribeRoleChange.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RoleSubscription.Data(
        subscribeRoleChange = subscribeRoleChange
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoleSubscription.Data,
    ) {
      // The name must come before its value, and the caller opens the enclosing object.
      writer.name("subscribeRoleChange")
      SubscribeRoleChange.obj().nullable().toJson(writer, customScalarAdapters,
          value.subscribeRoleChange)
    }
  }

  @Suppress("UNCHECKED_CAST")
  public object SubscribeRoleChange : Adapter<RoleSubscription.SubscribeRoleChange> {
    /**
     * Positions 0 and 1 match the reason and relatedSubs branches below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reason", "relatedSubs")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RoleSubscription.SubscribeRoleChange {
      var reason: String? = null
      // Both the list and its elements may be null, for example ["a", null] gives listOf("a",
      // null).
      var relatedSubs: List<String?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> reason = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null here yields a null list rather than an empty one.
          1 -> relatedSubs =
              NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return RoleSubscription.SubscribeRoleChange(
        reason = reason,
        relatedSubs = relatedSubs
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RoleSubscription.SubscribeRoleChange,
    ) {
      // Fields are written in RESPONSE_NAMES order, and a null reason is written as JSON null.
      writer.name("reason")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.reason)
      writer.name("relatedSubs")
      NullableStringAdapter.list().nullable().toJson(writer,
          customScalarAdapters, value.relatedSubs)
    }
  }
}
