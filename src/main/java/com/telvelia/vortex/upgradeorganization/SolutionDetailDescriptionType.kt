/*
 * Two cases, String and Drawable, used as the descriptionType of a SolutionDetail.
 */
package com.telvelia.vortex.upgradeorganization

enum class SolutionDetailDescriptionType {
    String,
    Drawable,
}
