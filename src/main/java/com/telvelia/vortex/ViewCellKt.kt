/*
 * Holds the GLES external-texture target that ViewCell binds its texture to.
 */
package com.telvelia.vortex

const val GL_TEXTURE_EXTERNAL_OES = 0x8D65
