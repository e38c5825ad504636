/*
 * Groups a SolutionType with title and description string resources and a list of details.
 */
package com.telvelia.vortex.upgradeorganization

import androidx.annotation.StringRes

data class Solution(
    val type: SolutionType,
    @StringRes val title: Int,
    @StringRes val description: Int,
    val details: List<SolutionDetail>,
)
