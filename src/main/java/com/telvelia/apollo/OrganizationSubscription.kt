/*
 * Declares the Organization subscription, which takes no variables and streams one flag,
 * isFreePlan, under subscribeOrganizationState. The Apollo runtime takes the id, name and document
 * from the companion through the overrides. It builds the selection tree from rootField() and
 * decodes each event with the adapter into Data.
 */
package com.telvelia.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.adapter.OrganizationSubscription_ResponseAdapter
import com.telvelia.apollo.selections.OrganizationSubscriptionSelections

class OrganizationSubscription : Subscription<OrganizationSubscription.Data> {

  companion object {
    const val OPERATION_ID: String =
        "1cf8843823de6a93726d9130c8cdab3bec59fefab9c5e06ccf540a170ebb0065"

    const val OPERATION_NAME: String = "Organization"

    val OPERATION_DOCUMENT: String
      get() = "subscription Organization { subscribeOrganizationState { isFreePlan } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * Roots the compiled selection tree at a field named data of the schema's Subscription type,
   * with the selections taken from OrganizationSubscriptionSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.telvelia.apollo.type.Subscription.type
      )
      .selections(OrganizationSubscriptionSelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = OrganizationSubscription_ResponseAdapter.Data.obj()

  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (this === other) return true
    return other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  /**
   * Empty because the document has no variables to serialize.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val subscribeOrganizationState: SubscribeOrganizationState?
  ) : Subscription.Data

  /**
   * isFreePlan is a nullable Boolean, so callers must treat null separately from false.
   */
  data class SubscribeOrganizationState(
    val isFreePlan: Boolean?
  )
}
