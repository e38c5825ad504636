/*
 * Shows a fixed-size download card driven by a DownloadJob's status, progress and progress text,
 * and reports outcomes back through optional callbacks. The top area shows an indeterminate
 * spinner while preparing or generating MP4, a progress ring during download, and an illustration
 * on success. In all three active states, a cancel button is drawn over the spinner. A status line
 * below turns each status into text. On success, dismiss is called with null after a one-second
 * delay; on failure, dismiss gets the exception unless the failure was a cancel; dispose runs when
 * the dialog leaves composition.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.archive.DownloadJob
import com.telvelia.vortex.common.extension.isAnyOf

import kotlinx.coroutines.delay

@Composable
fun DownloadDialog(
    job: DownloadJob,
    cancel: (() -> Unit)? = null,
    dismiss: ((e: Exception?) -> Unit)? = null,
    dispose: (() -> Unit)? = null
) {
    val context = LocalContext.current
    // These remember calls have no keys, so all later recompositions keep reading the objects
    // captured from the first job; passing a different job later has no effect on what is shown.
    val status = remember { job.status }
    val progress = remember { job.progress }
    val progressText = remember { job.progressText }

    Box(modifier = Modifier, contentAlignment = Alignment.Center) {
        // The card is 168 dp square; 16 dp of horizontal padding leaves 136 dp of width, and the
        // 100 dp Surface plus 18 dp on each side fills that exactly.
        Column(modifier = Modifier
            .width(168.dp)
            .height(168.dp)
            .background(colorResource(id = R.color.surface03))
            .padding(horizontal = 16.dp, vertical = 20.dp)
            .semantics(mergeDescendants = false) {
                testTagsAsResourceId = true
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Surface(modifier = Modifier
                .padding(horizontal = 18.dp, vertical = 0.dp)
                .width(100.dp)
                .height(100.dp),
                color = Color.Transparent
            ) {
                // Prepare and GenMP4 have no progress figure, so the indicator here runs without a
                // progress value.
                if (status.value.isAnyOf(DownloadJob.Status.Prepare, DownloadJob.Status.GenMP4)) {
                    CircularProgressIndicator(modifier = Modifier
                        .padding(14.dp)
                        .width(72.dp)
                        .height(72.dp),
                        color = colorResource(id = R.color.primary)
                    )
                }

                // CircularProgressIndicator takes progress as a fraction from 0 to 1, so
                // progress.value is expected in that range.
                if (status.value is DownloadJob.Status.Download) {
                    CircularProgressIndicator(
                        progress = progress.value,
                        modifier = Modifier
                            .padding(14.dp)
                            .width(72.dp)
                            .height(72.dp),
                        color = colorResource(id = R.color.primary),
                        strokeWidth = 4.dp,
                        backgroundColor = colorResource(id = R.color.surface05)
                    )
                }

                if (status.value is DownloadJob.Status.Success) {
                    Image(modifier = Modifier
                        .width(100.dp)
                        .height(100.dp),
                        painter = painterResource(id = R.drawable.illustration_success_dark),
                        contentDescription = "")
                }

                // Drawn after the spinner in the same Surface, so it sits on top of it. Its 28 dp
                // padding plus 44 dp size gives 28 + 44 + 28 = 100, the same centred square as the
                // spinner's 14 + 72 + 14.
                if (status.value.isAnyOf(DownloadJob.Status.Prepare, DownloadJob.Status.GenMP4, DownloadJob.Status.Download)) {
                    Image(modifier = Modifier
                        .padding(28.dp)
                        .width(44.dp)
                        .height(44.dp)
                        .background(colorResource(id = R.color.surface02), CircleShape)
                        .clickable {
                            // With no cancel callback, the button still takes the tap but does
                            // nothing.
                            if (cancel != null) {
                                cancel()
                            }
                        },
                        painter = painterResource(id = R.drawable.ic_clear),
                        contentDescription = "",
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon03))
                    )
                }
            }

            // Idle and Fail leave the text empty; Prepare and GenMP4 share the same string.
            val statusText = when (status.value) {
                is DownloadJob.Status.Idle ->       ""

                is DownloadJob.Status.Prepare ->    context.getString(R.string.Preparing)

                is DownloadJob.Status.GenMP4 ->     context.getString(R.string.Preparing)

                is DownloadJob.Status.Download ->   progressText.value

                is DownloadJob.Status.Success ->    context.getString(R.string.Saved)

                is DownloadJob.Status.Fail ->       ""
            }
            Text(
                text = statusText,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("downloadStatusText"),
                color = colorResource(id = R.color.text01),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Center,
            )
        }
    }

    if (status.value is DownloadJob.Status.Success) {
        // The key never changes, so the delay starts once when Success is first composed. If
        // status leaves Success within the second, the effect leaves composition and is cancelled
        // before dismiss runs.
        LaunchedEffect(key1 = true) {
            delay(1000)
            if (dismiss != null) dismiss(null)
        }
    }
    else if (status.value is DownloadJob.Status.Fail) {
        // SideEffect runs after each composition in which status is Fail, using the value read at
        // that time.
        SideEffect {
            val cause = status.value as DownloadJob.Status.Fail
            if (dismiss != null) {
                // A cancelled job is reported as null, the same value a success gives, so callers
                // can't tell it apart from an exception-free finish.
                dismiss(if (cause.cancel) null else cause.e)
            }
        }
    }

    // With a constant key, this is set up once; onDispose fires only when the dialog itself leaves
    // composition.
    DisposableEffect(key1 = true) {
        onDispose {
            if (dispose != null) dispose()
        }
    }
}
