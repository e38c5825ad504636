/*
 * Hosts an Android ViewCell inside Compose and ties it to a streaming handle, hiding it or setting
 * its source on each update. When gesture is true, a remembered ViewCellGestureDetector gets the
 * pointer input and the view size. Its translation and scale then drive a graphicsLayer transform
 * over the cell.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.util.Log
import android.view.Surface
import android.view.View
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.viewinterop.AndroidView
import com.telvelia.vortex.ViewCell

@Composable
fun ViewCell(
    streamingViewHandle: State<Long>,
    hide: State<Boolean>,
    isCloud: Boolean,
    isFisheye: Boolean,
    onSurfaceCreated: ((Surface) -> Unit)?,
    resolution: State<Pair<Int, Int>?>,
    gesture: Boolean,
    onInterceptGesture: GestureListener?,
    onGestureLeave: (() -> Unit)?,
    isZooming: MutableState<Boolean>
) {
    Log.e(
        "compose",
        "compose ViewCell ${streamingViewHandle.handle} gesture:${gesture}"
    )
    var modifier = Modifier
        .fillMaxSize()
        .clipToBounds()
    // Gesture modifiers are added only when gesture is true; otherwise the cell is just filled and
    // clipped.
    if (gesture) {
        // remember keeps one detector across recompositions, so its translation and scale survive.
        // reset then hands it the latest listener, because remember captured only the first one.
        val detector = remember {
            ViewCellGestureDetector(
                onInterceptGesture,
                onGestureLeave,
                isZooming
            )
        }
        detector.reset(onInterceptGesture)
        modifier = modifier
            .onSizeChanged {
                detector.viewSize = it.toSize()
            }
            .pointerInput(Unit) {
                detector.onPointerInput(this)
            }.graphicsLayer {
                translationX = detector.translation.value.x
                translationY = detector.translation.value.y
                scaleX = detector.scale.floatValue
                scaleY = detector.scale.floatValue
            }
    }
    AndroidView(
        factory = { context ->
            val viewCell = ViewCell(
                context,
                null
            )
            Log.e(
                "compose",
                "ViewCell@${viewCell.oid} factory ${streamingViewHandle.handle}"
            )
            viewCell.visibility = View.GONE
            viewCell
        },
        modifier = modifier,
        update = {
            Log.e(
                "compose",
                "ViewCell@${it.oid} update hide:${hide.value} isCloud:$isCloud handle:${streamingViewHandle.handle}"
            )
            if (hide.value) {
                it.hide()
            } else {
                // The cloud path needs onSurfaceCreated to be non-null; with null, the !! throws.
                if (isCloud) {
                    it.setCloudSource(
                        streamingViewHandle.handle,
                        isFisheye,
                        onSurfaceCreated!!
                    )
                } else {
                    it.setSource(streamingViewHandle.handle)
                }
                // The resolution is applied only while the cell is shown, and it may be null.
                it.setResolution(resolution.value)
            }
        }
    )
}

/**
 * Reads the current value of the State, for logging and for the source calls.
 */
private val State<Long>.handle: Long
    get() {
        return this.value
}
