/*
 * Turns raw Compose pointer events into panning, pinch-zooming and double-tap actions for one view
 * cell. onPointerInput reads each event and sends Press to onPress, Move to onMove and Release to
 * onRelease. onPress picks a mode from how the pointer count changed, and onMove then applies that
 * mode until the next release. Scale and translation are exposed as Compose state, but while
 * onInterceptGesture is set, drag and zoom go to that listener and the state is left alone.
 * isZooming is shared with the caller: limitScale sets it, and a double tap clears it.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.util.Log
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerInputScope
import com.telvelia.vortex.common.extension.clamp
import com.telvelia.vortex.common.extension.toOffset
import kotlinx.coroutines.isActive
import kotlin.coroutines.coroutineContext

class ViewCellGestureDetector(
    var onInterceptGesture: GestureListener?,
    val onGestureLeave: (() -> Unit)?,
    val isZooming: MutableState<Boolean>,
) {

    /**
     * Offset of the image from its centred position, in pixels, kept within ±viewSize*(scale-1)/2
     * on each axis by limitTranslation.
     */
    val translation: MutableState<Offset> = mutableStateOf(Offset.Zero)

    /**
     * Kept between minScale and maxScale by limitScale whenever no interceptor is set.
     */
    val scale: MutableFloatState = mutableFloatStateOf(1f)

    /**
     * Must be set by the caller before panning, because with Size.Zero the limits in
     * limitTranslation shrink to zero.
     */
    var viewSize: Size = Size.Zero

    private val minScale = 1f
    private val maxScale = 8f

    private var mode = Mode.None
    /**
     * Number of pointers at the last press, lowered by one on each release; only the changes from
     * 0 to 1 and from 1 to 2 start a gesture.
     */
    private var lastPointerCount = 0

    // 平移變數
    private var dragBeginTouch: Offset = Offset.Zero
    private var dragBeginTranslation: Offset = Offset.Zero

    // 縮放變數
    private var prevTouch0: Offset = Offset.Zero
    private var prevTouch1: Offset = Offset.Zero

    private var zoomBeginScale: Float = 1f
    private var zoomBeginSpan: Float = 0f
    private var zoomBeginTranslation: Offset = Offset.Zero

    private var lastSinglePressTime = 0L

    internal fun onPress(event: PointerEvent) {
        val pointerCount = event.changes.size
        if (lastPointerCount == 0 && pointerCount == 1) {
            if (checkDoubleTap()) {  // check double tap or single press
                onDoubleTap(event)
            } else {
                onDragBegin(event)
            }
        } else if (lastPointerCount == 1 && pointerCount == 2) {
            onZoomBegin(event)
        }

        lastPointerCount = pointerCount
    }

    internal fun onMove(event: PointerEvent) {
        when (mode) {
            Mode.Drag -> onDrag(event)
            Mode.Zoom -> onZoom(event)
            else -> {}
        }
    }

    internal fun onRelease() {
        --lastPointerCount
        // Any release ends the current mode, so lifting one finger of a pinch stops all movement
        // until the next press.
        mode = Mode.None
    }

    /**
     * 依時間差判斷是否為雙擊或是單擊
     * */
    private fun checkDoubleTap(): Boolean {
        val currentTime = System.currentTimeMillis()
        // Example: presses at 1000 ms and 1250 ms give 250 < 300, so the second is a double tap;
        // the time is stored either way, so a third press at 1400 ms is also a double tap.
        val isDoubleTap = (currentTime - lastSinglePressTime < 300).apply {
                lastSinglePressTime = currentTime   // 在此更新時間，才會知道有雙擊
        }
        return isDoubleTap
    }

    private fun onDoubleTap(event: PointerEvent) {
        // While zoomed, a double tap restores scale 1 and centres the image; otherwise it only
        // calls onGestureLeave.
        if (isZooming.value) {
            scale.floatValue = 1f
            translation.value = Offset.Zero
            isZooming.value = false
        } else {
            onGestureLeave?.invoke()
        }
        consume(event)
    }

    private fun onDragBegin(event: PointerEvent) {
        mode = Mode.Drag
        dragBeginTouch = event.changes[0].position
        dragBeginTranslation = translation.value
        prevTouch0 = event.changes[0].position
    }

    private fun onDrag(event: PointerEvent) {
        val touch = event.changes[0].position
        val delta = touch - dragBeginTouch

        // Moving more than 15 px from the press point clears the stored press time, so the next
        // press is never taken as a double tap.
        if (lastSinglePressTime != 0L && delta.getDistance() > 15f) {    // 超過位移量，則刪除雙擊標記
            lastSinglePressTime = 0
        }

        // The interceptor gets the previous and current touch on each move, which is a step, while
        // the local pan uses the total movement since the press and applies it only when zoomed.
        if (onInterceptGesture == null) {
            if (isZooming.value) {
                val targetTranslation = limitTranslation(dragBeginTranslation + delta, scale.floatValue)
                translation.value = targetTranslation
                prevTouch0 = touch
            } // else do nothing
        } else {
            onInterceptGesture?.onDrag?.invoke(prevTouch0, touch)
            prevTouch0 = touch
        }
    }

    private fun onZoomBegin(event: PointerEvent) {
        mode = Mode.Zoom

        val touch0 = event.changes[0].position
        val touch1 = event.changes[1].position
        zoomBeginSpan = (touch1 - touch0).getDistance()
        // Taking the starting scale from the interceptor lets the span ratio in onZoom scale from
        // the interceptor's own value.
        zoomBeginScale = onInterceptGesture?.getScale?.invoke() ?: scale.floatValue

        prevTouch0 = touch0
        prevTouch1 = touch1
        zoomBeginTranslation = translation.value
        lastSinglePressTime = 0L

        consume(event)
    }

    private fun onZoom(event: PointerEvent) {
        val touch0 = event.changes[0].position
        val touch1 = event.changes[1].position
        val spanS = (touch1 - touch0).getDistance()
        // Example: fingers that start 200 px apart at scale 2 and are now 300 px apart give spanR
        // 1.5 and targetScale 3.
        val spanR = spanS / zoomBeginSpan
        val targetScale = zoomBeginScale * spanR

        if (onInterceptGesture == null) {
            // 限制縮放比例的範圍
            val limitedScale = limitScale(targetScale)

            // 計算X = K * X + B的K和B
            // 假設，縮放比例變化前的影像中兩指座標（相對於影像中心）的座標A1和B1
            // 假設，縮放比例變化後的影像中兩指座標（相對於影像中心）的座標A2和B2
            //
            // 根據K的定義，K代表的是縮放比例的變化：K = limitedScale / zoomBeginScale
            val viewSizeHalf = (viewSize / 2f).toOffset()
            // A1 is the first finger's start position relative to the view centre, with the start
            // translation removed.
            val beginTouchCenter = prevTouch0 - viewSizeHalf - zoomBeginTranslation
            val A1 = beginTouchCenter

            // 再根據X = K * X + B，將已知的K, A1, A2帶入，得到
            // A2 = K * A1 + B
            val A2 = touch0 - viewSizeHalf
            // B is the translation that keeps the image point first under finger 0 under finger 0
            // after scaling by limitedScale / zoomBeginScale; finger 1 only changes the span.
            val B = A2 - A1 * limitedScale / zoomBeginScale
            val limitedTranslation = limitTranslation(B, limitedScale)

            scale.floatValue = limitedScale
            translation.value = limitedTranslation
        } else {
            // The interceptor gets the raw target scale, with no range limit applied.
            onInterceptGesture?.onZoom?.invoke(targetScale)
        }

        consume(event)
    }

    suspend fun onPointerInput(scope: PointerInputScope) {
        val currentContext = coroutineContext
        scope.awaitPointerEventScope {
            while (currentContext.isActive) {
                val event = awaitPointerEvent()

                if (event.type == PointerEventType.Press) {
                    onPress(event)
                } else if (event.type == PointerEventType.Move) {
                    onMove(event)
                } else if (event.type == PointerEventType.Release) {
                    onRelease()
                }


                // While an interceptor is set or the view is zoomed, every change of every event
                // is consumed, so parent handlers do not see the gesture.
                val consumeEvent = onInterceptGesture != null || isZooming.value
                Log.e(TAG, "onInterceptGesture:${onInterceptGesture?.hashCode()} isZooming:${isZooming.value}")
                var log = "${event.type}"
                event.changes.forEachIndexed { _, change ->
                    val point = change.position
                    log += " (${point.x}, ${point.y})"
                    if (consumeEvent) { change.consume() }
                }
                Log.e(TAG, log)
            }
        }
    }

    /**
     * 限制縮放比例的範圍，並更新 isZooming
     * */
    private fun limitScale(scale: Float) = when {
        // Besides clamping to the range, this sets isZooming to true for any scale above 1 and to
        // false at 1 or below.
        scale >= maxScale -> {
            isZooming.value = true
            maxScale
        }
        scale <= minScale -> {
            isZooming.value = false
            minScale
        }
        else -> {
            isZooming.value = true
            scale
        }
    }

    private fun limitTranslation(offset: Offset, scale: Float): Offset {
        // Example: a 1000x600 view at scale 2 allows up to ±500 px on x and ±300 px on y, so the
        // scaled image always covers the view.
        val viewSizeHalf = viewSize * (scale - 1) / 2f
        val viewSizeHalfOffset = viewSizeHalf.toOffset()
        return offset.clamp(-viewSizeHalfOffset, viewSizeHalfOffset)
    }

    fun reset(gesture: GestureListener?) {
        // Only the interceptor is replaced; scale, translation, mode and pointer count keep their
        // values.
        onInterceptGesture = gesture
    }

    private fun consume(event: PointerEvent) {
        event.changes.forEachIndexed { _, change -> change.consume() }
    }

    companion object {
        const val TAG = "ViewCellGestureDetector"
    }
}
