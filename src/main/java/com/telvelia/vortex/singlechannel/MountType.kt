/*
 * Lists the mount types None, Wall, Ceiling and Floor.
 */
package com.telvelia.vortex.singlechannel

enum class MountType {
    None,
    Wall,
    Ceiling,
    Floor,
}
