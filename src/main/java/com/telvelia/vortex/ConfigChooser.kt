package com.telvelia.vortex

import android.opengl.GLSurfaceView
import javax.microedition.khronos.egl.EGL10
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.egl.EGLDisplay

/**
 * Picks an OpenGL ES 2.0 EGL config with exactly the given colour sizes and at least the given
 * depth and stencil sizes, for ViewCell.
 */
class ConfigChooser(
    private val red: Int,
    private val green: Int,
    private val blue: Int,
    private val alpha: Int,
    private val depth: Int,
    private val stencil: Int,
) : GLSurfaceView.EGLConfigChooser {
    override fun chooseConfig(egl: EGL10, display: EGLDisplay): EGLConfig {
        val attribs = intArrayOf(
            EGL10.EGL_RED_SIZE, 4, EGL10.EGL_GREEN_SIZE, 4, EGL10.EGL_BLUE_SIZE, 4,
            EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE
        )
        val count = IntArray(1)
        egl.eglChooseConfig(display, attribs, null, 0, count)
        val configs = arrayOfNulls<EGLConfig>(count[0])
        egl.eglChooseConfig(display, attribs, configs, count[0], count)
        return configs.filterNotNull().firstOrNull { config ->
            attrib(egl, display, config, EGL10.EGL_DEPTH_SIZE) >= depth &&
                attrib(egl, display, config, EGL10.EGL_STENCIL_SIZE) >= stencil &&
                attrib(egl, display, config, EGL10.EGL_RED_SIZE) == red &&
                attrib(egl, display, config, EGL10.EGL_GREEN_SIZE) == green &&
                attrib(egl, display, config, EGL10.EGL_BLUE_SIZE) == blue &&
                attrib(egl, display, config, EGL10.EGL_ALPHA_SIZE) == alpha
        } ?: throw IllegalArgumentException("No EGL config matches")
    }

    private fun attrib(egl: EGL10, display: EGLDisplay, config: EGLConfig, attribute: Int): Int {
        val value = IntArray(1)
        return if (egl.eglGetConfigAttrib(display, config, attribute, value)) value[0] else 0
    }

    companion object {
        private const val EGL_OPENGL_ES2_BIT = 4
    }
}
