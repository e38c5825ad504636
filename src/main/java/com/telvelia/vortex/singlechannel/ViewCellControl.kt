package com.telvelia.vortex.singlechannel

const val IS_FISHEYE = 1

const val TIME_FROM_EXT = 2

/**
 * Declared Long (30L) so it compares with Long values without conversion.
 */
const val SWITCH_SOURCE_THRESHOLD = 30L
