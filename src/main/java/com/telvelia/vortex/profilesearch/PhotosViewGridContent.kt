/*
 * Fills a lazy grid with one card per photo search result from the view model. Each card shows a
 * Glide-loaded thumbnail and a one-line timestamp. For each index, the card finds the result's
 * device by MAC and builds an S3Model from the bucket, the key, a path under the device's
 * thumbnailKey and an optional byte range. A ConstraintLayout places the caption relative to the
 * image's reference. The item count comes from the list's size when invoke runs.
 */
package com.telvelia.vortex.profilesearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo
import com.telvelia.vortex.common.toInstant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

@OptIn(ExperimentalGlideComposeApi::class)
internal class PhotosViewGridContent(
  private val viewModel: ProfileSearchViewModel,
) : (LazyGridScope) -> Unit {
  override fun invoke(lazyGridScope: LazyGridScope) {
    val identityThumbList = viewModel.profileSearchPhotosResultList
    // Keys are null, so items are identified only by position, and the lambda receives that index.
    lazyGridScope.items(identityThumbList.size, null) {
      // The 117 dp image leaves 44 dp of the card's 161 dp height for the caption and spacing.
      Card(modifier = Modifier.padding(8.dp).height(161.dp)) {
        val identityThumb = identityThumbList[it]

        val bucket = identityThumb.source.s3Bucket
        val key = identityThumb.source.s3Key
        // When no device matches the MAC, the card content returns early, so the card stays empty
        // but still takes its slot.
        val device = DeviceManager.shared().findDeviceByKey(
          DevicePrimaryKey(identityThumb.source.mac, "none")
        ) ?: return@Card
        // For a thumbnailKey of "dev1" and an oid of "42", the path is "dev1/42.jpg".
        val thumbnailPath =
          "${device.thumbnailKey}/${identityThumb.source.oid}.jpg"
        val thumbnailInfo =
          identityThumb.source.run {
            // A length of 0 means there is no byte range. For example, startPosition 100 with
            // length 2048 gives ThumbnailSeparateInfo(100, 2048), while length 0 gives null.
            if ((length == 0L)) null else ThumbnailSeparateInfo(startPosition, length)
          }
        val s3Model = S3Model(
          CredentialType.Device,
          CloudStorageConfig.deviceStorageRegion,
          bucket,
          key,
          thumbnailPath,
          false,
          device.key2,
          thumbnailInfo
        )
        ConstraintLayout(
          modifier = Modifier.fillMaxHeight().fillMaxWidth()
            .semantics(mergeDescendants = false) {
              // With mergeDescendants false, child nodes such as the caption tagged deviceCaption
              // stay separately addressable.
              TestTagsSemantics(this)
            }
            .background(colorResource(id = R.color.surface02)),
        ) {
          val (
            chipsRef,
            deviceCaptionRef,
          ) = createRefs()

          // ContentScale.Fit keeps the aspect ratio inside the 117 dp height, so any unused area
          // shows the black background.
          GlideImage(
            model = s3Model,
            contentDescription = "",
            requestBuilderTransform = PhotoThumbnailRequest,
            modifier =
            Modifier.height(117.dp).background(color = colorResource(id = R.color.black))
              .constrainAs(chipsRef, ThumbnailRowConstraints),
            contentScale = ContentScale.Fit
          )
          // Times are rendered in the system default time zone on a 24-hour clock.
          val sdf =
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")
              .withZone(ZoneId.systemDefault())
          // Only the first trajectory point is shown. An empty trajectoryPoints list makes this
          // index access throw.
          val time1Str = sdf.format(identityThumb.source.trajectoryPoints[0].time.toInstant())
          // Keying remember on chipsRef reuses the constraint block until the reference changes.
          val textBlock = remember(chipsRef) { ThumbnailPositionConstraints(chipsRef) }
          Text(
            text = time1Str,
            modifier = Modifier.constrainAs(deviceCaptionRef, textBlock)
              .testTag("deviceCaption"),
            color = colorResource(id = R.color.text05),
            fontSize = 10.sp,
            fontFamily = FontFamily.SansSerif,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
          )
        }
      }
    }
  }
}
