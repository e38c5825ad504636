/*
 * Declares the GraphQL Float scalar, mapped to Kotlin's Float type by qualified name.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLFloat {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Float",
        "kotlin.Float")
  }
}
