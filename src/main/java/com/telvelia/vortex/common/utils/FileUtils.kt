package com.telvelia.vortex.common.utils

/**
 * File helpers for the device code (VortexCamera holds one and lets a test replace it); VortexCamera
 * calls none of them yet.
 */
open class FileUtils
