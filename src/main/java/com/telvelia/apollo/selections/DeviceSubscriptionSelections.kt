/*
 * Describes, as a compiled field tree, what the device-state subscription selects. Its one root
 * field, subscribeDeviceState, has object type DeviceStateOutput, and its children are the eight
 * scalar leaves in the private list. The private list is declared before __root, which reads it
 * while the object initializes.
 */
package com.telvelia.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.telvelia.apollo.type.DeviceStateOutput
import com.telvelia.apollo.type.GraphQLBoolean
import com.telvelia.apollo.type.GraphQLID
import com.telvelia.apollo.type.GraphQLInt
import com.telvelia.apollo.type.GraphQLString

@Suppress("UNUSED_VARIABLE", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public object DeviceSubscriptionSelections {
  /**
   * Leaves use ID, String, Boolean or Int scalar types, and none has sub-selections.
   */
  private val __subscribeDeviceState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sub",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "deviceGroupID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "mac",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "derivant",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "online",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "recording",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "fwUpdateState",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "thingName",
      type = GraphQLString.type
    ).build()
  )

  /**
   * The root field's type is the DeviceStateOutput object, and its children come from the list
   * above.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeDeviceState",
      type = DeviceStateOutput.type
    ).selections(__subscribeDeviceState).build()
  )
}
