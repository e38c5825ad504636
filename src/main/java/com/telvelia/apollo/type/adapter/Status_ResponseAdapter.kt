package com.telvelia.apollo.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.telvelia.apollo.type.Status

/**
 * Reads and writes Status by its rawValue. A value the schema does not know reads as UNKNOWN__.
 */
public object Status_ResponseAdapter : Adapter<Status> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      Status {
    val rawValue = reader.nextString()!!
    return Status.safeValueOf(rawValue)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Status,
  ) {
    writer.value(value.rawValue)
  }
}
