/*
 * Describes, as a compiled field tree, what the archive-state subscription selects. Its one root
 * field, subscribeArchiveState, has object type ArchiveStateOutput, and its children are the eight
 * leaf fields in the private list. That list is declared first because Kotlin initializes object
 * properties in declaration order, and __root reads it.
 */
package com.telvelia.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.telvelia.apollo.type.ArchiveStateOutput
import com.telvelia.apollo.type.GraphQLID
import com.telvelia.apollo.type.GraphQLInt
import com.telvelia.apollo.type.GraphQLString
import com.telvelia.apollo.type.Status

@Suppress("UNUSED_VARIABLE", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public object ArchiveSubscriptionSelections {
  /**
   * Each leaf carries only a name and a GraphQL type: status uses the Status enum type, and the
   * others are ID, String or Int scalars with no sub-selections.
   */
  private val __subscribeArchiveState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "sub",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "deviceGroupID",
      type = GraphQLID.type
    ).build(),
    CompiledField.Builder(
      name = "thingName",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "createdAt",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "status",
      type = Status.type
    ).build(),
    CompiledField.Builder(
      name = "videoLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "videoSize",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "cloudSize",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * selections() attaches the leaf list as the children of the root field before build().
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeArchiveState",
      type = ArchiveStateOutput.type
    ).selections(__subscribeArchiveState).build()
  )
}
