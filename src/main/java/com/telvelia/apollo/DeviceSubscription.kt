/*
 * Defines the Device subscription, a GraphQL operation that takes no variables and streams device
 * state to the Apollo runtime. The runtime reads the id, name and document from the companion
 * through the overrides. It gets the shape of the selection from rootField() and decodes each
 * event through the adapter into Data, which holds an optional SubscribeDeviceState.
 */
package com.telvelia.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.telvelia.apollo.adapter.DeviceSubscription_ResponseAdapter
import com.telvelia.apollo.selections.DeviceSubscriptionSelections

class DeviceSubscription : Subscription<DeviceSubscription.Data> {

  companion object {
    const val OPERATION_ID: String =
        "f8b6e4929b11fda49a6aa6757dd0c8938b595ff3acb92095e06d7de6cb56198e"

    const val OPERATION_NAME: String = "Device"

    /**
     * This is a getter rather than a const, but it returns the same literal on every call. Its
     * selection list must stay in step with SubscribeDeviceState's properties and the generated
     * adapter.
     */
    val OPERATION_DOCUMENT: String
      get() = "subscription Device { subscribeDeviceState { sub deviceGroupID mac derivant online recording fwUpdateState thingName } }"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun rootField(): CompiledField = CompiledField.Builder(
          name = "data",
          type = com.telvelia.apollo.type.Subscription.type
      )
      .selections(DeviceSubscriptionSelections.__root)
      .build()

  override fun adapter(): Adapter<Data> = DeviceSubscription_ResponseAdapter.Data.obj()

  /**
   * No fields exist to compare, so equality reduces to having the same class, and hashCode below
   * matches that rule.
   */
  override fun equals(other: Any?): Boolean {
    if (other == null) return false
    if (this === other) return true
    return other::class == this::class
  }

  override fun hashCode(): Int = this::class.hashCode()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  data class Data(
    val subscribeDeviceState: SubscribeDeviceState?
  ) : Subscription.Data

  /**
   * online and recording are nullable Booleans, so null is a third state that callers must tell
   * apart from false.
   */
  data class SubscribeDeviceState(
    val sub: String?,
    val deviceGroupID: String?,
    val mac: String?,
    val derivant: String?,
    val online: Boolean?,
    val recording: Boolean?,
    val fwUpdateState: Int?,
    val thingName: String?
  )
}
