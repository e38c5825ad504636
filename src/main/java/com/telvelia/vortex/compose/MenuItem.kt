/*
 * Describes one menu entry: a drawable resource, plus visibility, enabled state, test tag,
 * description and click action.
 */
package com.telvelia.vortex.compose

import androidx.annotation.DrawableRes

/**
 * Equality also compares the onClick lambda, so items built with separately created lambdas are
 * unequal even when all other fields match.
 */
data class MenuItem(
    @DrawableRes val id: Int,
    val visible: Boolean = true,
    val enable: Boolean = true,
    val testTag: String = "",
    val contentDescription: String = "",
    val onClick: () -> Unit = { }
)
