/*
 * Declares the GraphQL String scalar, mapped to Kotlin's String type by qualified name.
 */
package com.telvelia.apollo.type

import com.apollographql.apollo3.api.CustomScalarType

public class GraphQLString {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("String",
        "kotlin.String")
  }
}
