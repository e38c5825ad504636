/*
 * Declares the GraphQL Boolean scalar, mapped to Kotlin's Boolean type by qualified name.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLBoolean {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Boolean",
        "kotlin.Boolean")
  }
}
