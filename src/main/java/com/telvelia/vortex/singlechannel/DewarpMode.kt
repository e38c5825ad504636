/*
 * Pairs each dewarp mode with an integer code: None is -1, and the others count up from 0.
 */
package com.telvelia.vortex.singlechannel

enum class DewarpMode(val value: Int) {
    None(-1),
    Original(0),
    Panoramic(1),
    Regional(2);
}
