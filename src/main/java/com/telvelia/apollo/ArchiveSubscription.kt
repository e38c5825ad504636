/*
 * Describes a GraphQL subscription to archive state for the Apollo runtime, and the operation
 * takes no variables. The overrides hand the runtime the id, name and query text held in the
 * companion, plus the selection tree from rootField(). The runtime decodes each event with the
 * adapter from adapter() into Data. Data's one nullable field holds a SubscribeArchiveState whose
 * properties match the document's selection set one for one.
 */
package com.telvelia.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.adapter.ArchiveSubscription_ResponseAdapter
import com.telvelia.apollo.selections.ArchiveSubscriptionSelections
import com.telvelia.apollo.type.Status

class ArchiveSubscription : Subscription<ArchiveSubscription.Data> {

  companion object {
    const val OPERATION_ID: String =
        "d8d7bed6f5d34192cf91ab5566b95a6b1f45229457631e81d336c511b7a66655"

    const val OPERATION_NAME: String = "Archive"

    val OPERATION_DOCUMENT: String
      get() = "subscription Archive { subscribeArchiveState { sub deviceGroupID thingName createdAt status videoLength videoSize cloudSize } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.telvelia.apollo.type.Subscription.type
      )
      .selections(ArchiveSubscriptionSelections.__root)
      .build()

  /**
   * obj() wraps the generated Data adapter as an object adapter, so a JSON object from the
   * response is read into Data.
   */
  override fun adapter(): Adapter<Data> = ArchiveSubscription_ResponseAdapter.Data.obj()

  /**
   * The class has no state, so any two ArchiveSubscription instances compare equal, and hashCode
   * uses only the class to stay consistent with that.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (this === other) return true
    return other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Left empty because the document declares no variables, so nothing is written.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val subscribeArchiveState: SubscribeArchiveState?
  ) : Subscription.Data

  /**
   * Every property is nullable, so callers must handle null for each one, including status and the
   * three Int size fields.
   */
  data class SubscribeArchiveState(
    val sub: String?,
    val deviceGroupID: String?,
    val thingName: String?,
    val createdAt: String?,
    val status: Status?,
    val videoLength: Int?,
    val videoSize: Int?,
    val cloudSize: Int?
  )
}
