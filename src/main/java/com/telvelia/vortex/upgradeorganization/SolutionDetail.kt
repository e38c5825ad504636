package com.telvelia.vortex.upgradeorganization

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/**
 * The title is a string resource, but descriptions is a plain Int list with no resource
 * annotation. It sits beside descriptionType and a colour resource.
 */
data class SolutionDetail(
    val type: SolutionDetailType,
    @StringRes val title: Int,
    val descriptionType: SolutionDetailDescriptionType,
    @ColorRes val descriptionDrawableColor: Int,
    val descriptions: List<Int>,
)
