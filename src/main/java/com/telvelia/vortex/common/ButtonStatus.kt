/*
 * Display states for ButtonSolidLargePrimary; Pressed is rendered like Normal.
 */
package com.telvelia.vortex.common

enum class ButtonStatus {
    Normal,
    Pressed,
    Loading,
    Disable,
}
