/*
 * Holds the GraphQL object type named Subscription, the schema's subscription root.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.ObjectType

public class Subscription {
  public companion object {
    public val type: ObjectType = ObjectType.Builder(name = "Subscription").build()
  }
}
