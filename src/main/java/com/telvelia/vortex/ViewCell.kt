/*
 * Shows one video source in a translucent GL view, with native code drawing frames through
 * StreamControllerJniWrapper from an external OES texture. The GL thread creates the texture,
 * SurfaceTexture and Surface in onSurfaceCreated, then replaceInternalRenderer hands the Surface
 * and the view size to the source. setSource and setCloudSource only record newSource. Each
 * onDrawFrame compares newSource with currentSource and rebinds when they differ, choosing the
 * cloud calls or the plain calls by isCloud.
 */
package com.telvelia.vortex

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import com.google.android.exoplayer2.util.GlUtil
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

class ViewCell(context: Context, attrs: AttributeSet?) : GLSurfaceView(context, attrs) {

    companion object {
        var auto = 0
        fun notifySurfaceCreated(viewCell: ViewCell) {
            // This runs on the main thread and reads the listener only then, so a hide() after the
            // post means nothing is called.
            viewCell.onSurfaceCreated?.invoke(viewCell.surface!!)
        }
        fun releaseSurfaces(viewCell: ViewCell) {
            // Releases the texture before the Surface built on it, then clears both so a later
            // onSurfaceCreated can build fresh ones.
            viewCell.surfaceTexture?.release()
            viewCell.surface?.release()
            viewCell.surfaceTexture = null
            viewCell.surface = null
        }
    }

    inner class Renderer : GLSurfaceView.Renderer {
        override fun onDrawFrame(gl: GL10) {
            // Swaps requested from the UI thread take effect here on the GL thread. After hide()
            // both ids are 0, so nothing is rebound.
            if (newSource != currentSource) {
                Log.e("TEST", "ViewCell$oid onDrawFrame")
                replaceInternalRenderer()
            }
            // Latches the newest decoded frame into the texture before native drawing samples it
            // from unit 0.
            surfaceTexture?.updateTexImage()
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GL_TEXTURE_EXTERNAL_OES, texture)
            if(isCloud) {
                // Each missing resolution dimension falls back to 0.
                StreamControllerJniWrapper.cloudPlaybackRender(currentSource, resolution?.first?:0, resolution?.second?:0, isFisheye)
            } else {
                StreamControllerJniWrapper.render(currentSource)
            }
        }

        override fun onSurfaceChanged(gl: GL10, width: Int, height: Int) {
            Log.e("TEST", "ViewCell$oid onSurfaceChanged $width $height")
            if(isCloud) {
                StreamControllerJniWrapper.cloudPlaybackResize(currentSource, width, height, isFisheye)
            } else {
                StreamControllerJniWrapper.resize(currentSource, width, height)
            }
        }

        override fun onSurfaceCreated(gl: GL10, config: EGLConfig) {
            Log.e("TEST", "ViewCell$oid onSurfaceCreated")
            // A new GL context gets a new texture and Surface, and newSource is rebound to them
            // even if it has not changed.
            texture = GlUtil.createExternalTexture()
            surfaceTexture = SurfaceTexture(texture)
            surface = Surface(surfaceTexture)
            replaceInternalRenderer()
        }
    }
    private var onSurfaceCreated: ((Surface)->Unit)? = null
    val oid = auto++
    private var texture = 0
    private var surfaceTexture: SurfaceTexture? = null
    private var surface: Surface? = null
    private var mainHandler = Handler(Looper.getMainLooper())

    private var newSource: Long = 0L
    private var currentSource: Long = 0L
    private var isCloud = false
    private var isFisheye = false

    private var resolution : Pair<Int, Int>? = null

    fun setResolution(resolution: Pair<Int, Int>?) {
        this.resolution = resolution
    }

    init {
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setEGLContextFactory(ContextFactory())
        setEGLConfigChooser(ConfigChooser(8, 8, 8, 8, 0, 0))
        setRenderer(Renderer())
    }
    fun setSource(source: Long) {
        newSource = source
        isCloud = false
        isFisheye = false
        onSurfaceCreated = null
        visibility = VISIBLE
    }

    fun setCloudSource(source: Long, isFisheye: Boolean, onSurfaceCreated: (Surface)->Unit) {
        newSource = source
        isCloud = true
        this.isFisheye = isFisheye
        this.onSurfaceCreated = onSurfaceCreated
        visibility = VISIBLE
    }

    fun hide() {
        // Zeroing both ids stops onDrawFrame from rebinding; the GL surface objects are kept.
        newSource = 0L
        currentSource = 0L
        isCloud = false
        isFisheye = false
        onSurfaceCreated = null
        visibility = GONE
    }

    private fun replaceInternalRenderer() {
        Log.e("TEST", "ViewCell$oid replaceInternalRenderer newSource: $newSource $width $height")
        if(isCloud) {
            StreamControllerJniWrapper.cloudSetSurface(newSource, surface!!)
            StreamControllerJniWrapper.cloudPlaybackResize(newSource, width, height, isFisheye)
            mainHandler.post(Runnable { notifySurfaceCreated(this) })
        } else {
            StreamControllerJniWrapper.setSurface(newSource, surface!!)
            StreamControllerJniWrapper.resize(newSource, width, height)
        }
        currentSource = newSource
    }

    override fun onDetachedFromWindow() {
        // The release is posted, so it runs after these fields are cleared and after detach
        // finishes.
        mainHandler.post(Runnable { releaseSurfaces(this) })
        newSource = 0L
        currentSource = 0L
        isCloud = false
        isFisheye = false
        onSurfaceCreated = null
        resolution = null
        super.onDetachedFromWindow()
    }
}
