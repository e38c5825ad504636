package com.telvelia.vortex.profilesearch

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo

@Composable
fun ProfileInfoThumbnail(context: Context,
                         viewModel: ProfileSearchViewModel,
                         index: Int)
{
    val profileSearchInfo = viewModel.getProfileSearchRecordsResultList()[index]
    val devicePrimaryKey = DevicePrimaryKey(profileSearchInfo.source.mac, "none")
    // When no device matches this MAC, the composable returns before emitting anything, so the
    // slot stays empty.
    val deviceItem = DeviceManager.shared().findDeviceByKey(devicePrimaryKey) ?: return
    val playbackThumbnailFileName = viewModel.getPlaybackThumbnailFileName(profileSearchInfo)
    // The section keeps a 4:3 box. The second argument sizes it from the height constraints first.
    val profileThumbnailSection = Modifier
        .fillMaxWidth()
        .background(
            colorResource(R.color.surface02)
        )
        .aspectRatio(4f/3f, true)

    ConstraintLayout(modifier = profileThumbnailSection) {
        // These plain locals are written by the Glide listener below and read in the Canvas draw.
        // They keep 0 until the playback image reports its intrinsic size.
        var playbackThumbnailWidth = 0
        var playbackThumbnailHeight = 0
        val (profileThumbnail, playbackThumbnail, trajectoryCanvas) = createRefs()
        val bucket = profileSearchInfo.source.s3Bucket
        val objectKey = profileSearchInfo.source.s3Key
        // Object key is "<thumbnailKey>/<oid>.jpg" under the device's thumbnail prefix.
        val thumbnailObject = "${deviceItem.thumbnailKey}/${profileSearchInfo.source.oid}${".jpg"}"
        val startPosition = profileSearchInfo.source.startPosition
        val length = profileSearchInfo.source.length
        // A length of 0 passes no ThumbnailSeparateInfo. Any other length passes startPosition and
        // length as ThumbnailSeparateInfo.
        val separateInfo = when (length) {
            0L -> null
            else -> ThumbnailSeparateInfo(startPosition, length)
        }
        val awsAccount = S3Model(CredentialType.Device, CloudStorageConfig.getDeviceStorageRegion(), bucket, objectKey,
            thumbnailObject, false,
            deviceItem.key2, separateInfo
        )
        val profileThumbnailConstraint = Modifier
            .fillMaxWidth(0.33f)
            .fillMaxHeight()
            .background(colorResource(R.color.black))
        GlideImage(
            model = awsAccount,
            contentDescription = "",
            modifier = profileThumbnailConstraint.constrainAs(profileThumbnail) {
                this.start.linkTo(parent.start)
                this.end.linkTo(playbackThumbnail.start)
            },
            contentScale = ContentScale.FillHeight) {
                it.error(R.drawable.thumbnail_placeholder)
                    .placeholder(R.drawable.thumbnail_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
            }
        val drawTrajectory = remember {
            mutableStateOf(false)
        }
        // The playback thumbnail is read from local storage at
        // "<filesDir>/<thumbnailKey>/<name>.jpg", not from S3.
        val playbackThumbnailFilePath = context.filesDir.toString() + "/" + deviceItem.thumbnailKey + "/" +
                "$playbackThumbnailFileName.jpg"
        val playbackThumbnailConstraint = Modifier
            .fillMaxHeight()
            .background(colorResource(R.color.black))
        GlideImage(
            model = playbackThumbnailFilePath,
            contentDescription = "",
            modifier = playbackThumbnailConstraint.constrainAs(playbackThumbnail) {
                this.start.linkTo(profileThumbnail.end)
                this.end.linkTo(parent.end)
                // Takes whatever width is left after the profile thumbnail's 33%, so both images
                // share the row.
                width = Dimension.fillToConstraints
            },
            contentScale = ContentScale.Fit) {
                val rBuilder = it.error(R.drawable.thumbnail_placeholder)
                    .placeholder(R.drawable.thumbnail_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .skipMemoryCache(false)
                // The listener records the decoded image size, which the trajectory scaling needs.
                // The displayed size alone is not enough with ContentScale.Fit.
                rBuilder.addListener(object: RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still apply the error drawable to the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // A null resource yields 0, which keeps the trajectory hidden.
                        playbackThumbnailWidth = resource?.intrinsicWidth ?: 0
                        playbackThumbnailHeight = resource?.intrinsicHeight ?: 0
                        // The dimensions are stored before the state flips, so the draw that the
                        // flip triggers sees non-zero sizes. A zero size would make every point
                        // collapse.
                        if (playbackThumbnailWidth != 0 && playbackThumbnailHeight != 0) {
                            drawTrajectory.value = true
                        }
                        // Returning false lets Glide still display the image normally.
                        return false
                    }
                })
            }

        // The canvas uses the same constraints as the playback thumbnail, so it overlays the same
        // area and drawn points line up with the image.
        if (drawTrajectory.value) {
            val trajectoryConstraint = Modifier
                .fillMaxHeight()
                .background(colorResource(R.color.transparent))
            // trajectoryPoints must hold at least one point, because the last point is always read
            // for the end marker. That marker is a solid 12px circle inside a 20px circle at 40%
            // alpha.
            Canvas(
                modifier = trajectoryConstraint.constrainAs(trajectoryCanvas) {
                    this.start.linkTo(profileThumbnail.end)
                    this.end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                onDraw = {
                    val shiftAndScale = viewModel.calculateThumbnailScaleAndShift(
                        this.size.width,
                        this.size.height,
                        playbackThumbnailWidth,
                        playbackThumbnailHeight
                    )
                    // Trajectory coordinates are normalized to 0..10000 of the thumbnail size
                    for (i in 0 until profileSearchInfo.source.trajectoryPoints.size - 1) {
                        // Each pass draws one segment from point i to i+1, so one point draws no
                        // lines. Example: x=5000, image width 640, scale 0.5 gives
                        // 5000/10000*640*0.5 = 160, then shiftWidth is added to offset the
                        // letterboxed image.
                        val scaledStartX = (profileSearchInfo.source.trajectoryPoints[i].x / 10000F) * playbackThumbnailWidth * shiftAndScale.scale
                        val endX = (profileSearchInfo.source.trajectoryPoints[i + 1].x / 10000F) * playbackThumbnailWidth * shiftAndScale.scale
                        val scaledStartY = (profileSearchInfo.source.trajectoryPoints[i].y / 10000F) * playbackThumbnailHeight * shiftAndScale.scale
                        val endY = (profileSearchInfo.source.trajectoryPoints[i + 1].y / 10000F) * playbackThumbnailHeight * shiftAndScale.scale
                        drawLine(
                            color = Color(0xFF66FFFF),
                            start = Offset(
                                x = scaledStartX + shiftAndScale.shiftWidth,
                                y = scaledStartY + shiftAndScale.shiftHeight
                            ), end = Offset(
                                x = endX + shiftAndScale.shiftWidth,
                                y = endY + shiftAndScale.shiftHeight
                            ), strokeWidth = 8F
                        )
                    }

                    val point = Offset( x = profileSearchInfo.source.trajectoryPoints[profileSearchInfo.source.trajectoryPoints.size - 1].x / 10000F * playbackThumbnailWidth * shiftAndScale.scale,
                        y = profileSearchInfo.source.trajectoryPoints[profileSearchInfo.source.trajectoryPoints.size - 1].y / 10000F * playbackThumbnailHeight * shiftAndScale.scale)
                    drawCircle(
                        color = Color(0xFF66FFFF),
                        radius = 12F,
                        center = Offset(
                            x = point.x + shiftAndScale.shiftWidth,
                            y = point.y + shiftAndScale.shiftHeight
                        )
                    )
                    drawCircle(
                        color = Color(0xFF66FFFF),
                        radius = 20F,
                        center = Offset(
                            x = point.x+ shiftAndScale.shiftWidth,
                            y = point.y+ shiftAndScale.shiftHeight
                        )
                    , alpha = 0.4F)
                }
            )
        }
    }
}
