/*
 * Three button states: normal, disabled, and showing progress.
 */
package com.telvelia.vortex.compose.button

enum class ButtonState {
    Normal,
    Disable,
    Progress
}
