/*
 * Holds the GraphQL object type OrganizationStateOutput, the type of the organization
 * subscription's root field.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class OrganizationStateOutput {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "OrganizationStateOutput").build()
  }
}
