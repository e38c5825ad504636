/*
 * Two tiers, Free and Paid, used as the type of a Solution.
 */
package com.telvelia.vortex.upgradeorganization

enum class SolutionType {
    Free,
    Paid,
}
