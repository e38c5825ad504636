/*
 * Bundles a profile ID, a start and end instant, and a list of MAC strings.
 */
package com.telvelia.vortex.deepsearch

import java.time.Instant

data class FaceProfileSearchFilter(
    val profileID: Int,
    val start: Instant,
    val end: Instant,
    val macList: List<String>,
)
