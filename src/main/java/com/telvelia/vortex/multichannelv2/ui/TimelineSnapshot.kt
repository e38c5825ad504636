/*
 * Shows a bitmap, loaded by Glide from a file in the app's files directory, as an 80 dp image at
 * the bottom centre of a full-size transparent box. A DisposableEffect keyed on the path starts
 * the load. The Glide target writes the result into remembered state, which recomposes the image
 * in. Until a bitmap arrives, nothing is drawn.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.telvelia.vortex.R

@Composable
fun TimelineSnapshot(paddingBottom: Dp, pathName: State<String>) {

    // Kept across recompositions. Null means nothing is drawn, both before the first load finishes
    // and after Glide clears the target.
    val imageBitmap = remember { mutableStateOf<Bitmap?>(null) }
    val context = LocalContext.current

    // Reload the snapshot from the app's files directory whenever the path changes
    DisposableEffect(pathName.value) {
        val requestManager = Glide.with(context)
        // Disk caching is off, so a file rewritten under the same name is not served from Glide's
        // disk cache.
        val target = requestManager
            .asBitmap()
            .load(context.getFilesDir().toString() + "/" + pathName.value)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    imageBitmap.value = resource
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // Glide calls this when the request is cleared, so the bitmap leaves state
                    // instead of staying drawn.
                    imageBitmap.value = null
                }
            })
        // Runs when the path changes or the composable leaves. Clearing cancels an unfinished
        // load, so a stale result cannot overwrite the newer path's state.
        onDispose {
            requestManager.clear(target)
        }
    }

    imageBitmap.value?.let { bmp ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.transparent)),
            contentAlignment = Alignment.TopStart
        ) {
            Image(
                bitmap = bmp.asImageBitmap(),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .wrapContentSize(Alignment.BottomCenter, true)
                    .padding(bottom = paddingBottom)
                    .size(80.dp),
                alignment = Alignment.BottomCenter
            )
        }
    }
}
