/*
 * Describes the organization-state subscription's selection: the root field
 * subscribeOrganizationState, of object type OrganizationStateOutput, with the single Boolean
 * child isFreePlan.
 */
package com.telvelia.apollo.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.telvelia.apollo.type.GraphQLBoolean
import com.telvelia.apollo.type.OrganizationStateOutput

@Suppress("UNUSED_VARIABLE", "USELESS_CAST", "UNUSED_ANONYMOUS_PARAMETER")
public object OrganizationSubscriptionSelections {
  /**
   * The only leaf is declared first because __root reads it during initialization.
   */
  private val __subscribeOrganizationState: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "isFreePlan",
      type = GraphQLBoolean.type
    ).build()
  )

  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "subscribeOrganizationState",
      type = OrganizationStateOutput.type
    ).selections(__subscribeOrganizationState).build()
  )
}
