/*
 * Lists three gesture states: None, Drag and Zoom.
 */
package com.telvelia.vortex.multichannelv2.ui

enum class Mode {
    None,
    Drag,
    Zoom
}
