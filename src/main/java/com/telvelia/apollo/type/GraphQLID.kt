/*
 * Declares the GraphQL ID scalar, which is carried in Kotlin as a String.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLID {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
