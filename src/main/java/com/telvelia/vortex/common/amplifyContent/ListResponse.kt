/*
 * Pairs an ArrayList of items of any type R with a nullable nextToken string.
 */
package com.telvelia.vortex.common.amplifyContent

import java.util.ArrayList

data class ListResponse<R>(
    val nextToken: String?,
    val items: ArrayList<R>
)
