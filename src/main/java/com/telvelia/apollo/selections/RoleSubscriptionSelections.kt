/*
 * Describes the role-change subscription's selection. The root field subscribeRoleChange has
 * object type RoleChangeOutput and two children: reason, a String, and relatedSubs, a list of
 * String.
 */
package com.telvelia.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.telvelia.apollo.type.GraphQLString
import com.telvelia.apollo.type.RoleChangeOutput

@Suppress("UNUSED_VARIABLE", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public object RoleSubscriptionSelections {
  private val __subscribeRoleChange: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "reason",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "relatedSubs",
      type = GraphQLString.type.list()
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeRoleChange",
      type = RoleChangeOutput.type
    ).selections(__subscribeRoleChange).build()
  )
}
