/*
 * Holds the user policy query result as a nullable plain string rather than a model object.
 */
package com.telvelia.vortex.common.amplifyContent

data class QueryUserPolicyResponseData(
    val queryUserPolicy: String?
)
