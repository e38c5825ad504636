/*
 * Renders one deep-search result as a clickable card: a 4:3 thumbnail loaded through Glide from an
 * S3Model, an optional re-search overlay, the result's time text, and a row with the device's
 * status icon and name. The thumbnail box is composed under a copied context forced into night
 * mode, while the caption and device row below it use the caller's context. Whether the re-search
 * control appears, and how it is laid out, depends on the result's object type and on data held by
 * the result's device.
 */
package com.telvelia.vortex.deepsearch

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.getCameraIconByStatus
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo
import com.telvelia.vortex.compose.Caption1Regular
import com.telvelia.vortex.deepsearch.model.DeepSearchResult
import com.telvelia.vortex.deepsearch.schema.ObjectType

/**
 * Two callbacks are taken: cardOnClick fires for a tap anywhere on the card, and researchOnClick
 * fires only from the search icon. When the result has no device, the early return means nothing
 * is emitted.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun DSCard(
  result: DeepSearchResult,
  cardOnClick: () -> Unit,
  researchOnClick: () -> Unit
) {
  val device = result.device ?: return
  Column(
    modifier = Modifier
      .clickable(onClick = cardOnClick)
      .semantics {
        testTagsAsResourceId = true
      },
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // The thumbnail area is always rendered with a night-mode context
    val context = LocalContext.current
    // The configuration is copied so that changing uiMode does not alter the configuration object
    // owned by the app's resources.
    val configuration = Configuration(context.resources.configuration)
    // This clears the UI_MODE_NIGHT_NO flag and sets UI_MODE_NIGHT_YES. As a result, colorResource
    // and painterResource calls inside the provider resolve their night-qualified variants.
    configuration.uiMode =
      (configuration.uiMode and Configuration.UI_MODE_NIGHT_NO.inv()) or Configuration.UI_MODE_NIGHT_YES
    val dnConfiguration = context.createConfigurationContext(configuration)
    CompositionLocalProvider(LocalContext provides dnConfiguration) {
      Box {
        // The object key joins the device's thumbnailKey, a slash, the result's oId and ".jpg".
        // For example, thumbnailKey "cam1" and oId 42 give "cam1/42.jpg". A ThumbnailSeparateInfo
        // holding startPosition and length is passed only when the thumbnail length is non-zero; a
        // length of 0 passes null instead.
        GlideImage(
          model = S3Model(
            CredentialType.Device,
            CloudStorageConfig.deviceStorageRegion,
            CloudStorageConfig.deviceStorage,
            result.thumbnail.s3Key,
            device.thumbnailKey + "/" + result.oId + ".jpg",
            false,
            device.key2,
            if (result.thumbnail.length == 0L)
              null
            else ThumbnailSeparateInfo(result.thumbnail.startPosition, result.thumbnail.length)
          ),
          contentDescription = "",
          modifier = Modifier
            .aspectRatio((4f / 3f))
            .background(colorResource(R.color.black)),
          contentScale = ContentScale.Fit,
          ) {
          // The black drawable is shown while the image loads, and thumbnail_placeholder is shown
          // if loading fails. Both disk caching and memory caching are enabled.
          it
            .placeholder(R.drawable.black)
            .error(R.drawable.thumbnail_placeholder)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
        }


        // The when has no else branch, so it compiles only because Human and Vehicle cover every
        // ObjectType. For Human, a null vcaCapability gives false, just as a missing "HumanSearch"
        // entry does.
        val showSearch: Boolean = when (result.type) {
          ObjectType.Human -> {
            device.vcaCapability?.contains("HumanSearch") == true
          }

          ObjectType.Vehicle -> {
            result.licenseThumbnail != null
          }
        }

        if (showSearch) {
          // For vehicles, the search icon shares a translucent bar with the plate number instead
          // of floating over the image.
          if (result.type == ObjectType.Vehicle) {
            Box(
              modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .defaultMinSize(minHeight = 28.dp)
                .background(Color.Black.copy(alpha = 0.6F))
            ) {
              // The !! is reached only when showSearch is true, and for a Vehicle that requires a
              // non-null licenseThumbnail. The 28dp horizontal padding equals the icon's 28dp
              // size, so the centred plate text stays clear of the icon at the end.
              Text(
                text = result.licenseThumbnail!!.plateNumber,
                modifier = Modifier
                  .padding(
                    vertical = 0.dp,
                    horizontal = 28.dp
                  )
                  .align(Alignment.Center),
                style = Caption1Regular.copy(letterSpacing = 0.4.sp)
              )
              // clickable is applied before the inner 2dp padding, so the whole 28dp square
              // responds to taps while the glyph is drawn inset.
              Image(
                painter = painterResource(R.drawable.icon_general_search_line),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(R.color.icon05)),
                modifier = Modifier
                  .align(Alignment.CenterEnd)
                  .size(28.dp)
                  .clickable(onClick = researchOnClick)
                  .padding(2.dp)
                  .testTag("reSearchButton")
              )
            }
          } else if (result.type == ObjectType.Human) {
            // For humans, the 8dp end and top padding comes before size and clickable. This
            // offsets the icon from the corner without making that margin part of the touch area.
            Image(
              painter = painterResource(R.drawable.icon_general_search_line),
              contentDescription = "",
              colorFilter = ColorFilter.tint(colorResource(R.color.icon05)),
              modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(
                  end = 8.dp,
                  top = 8.dp
                )
                .size(28.dp)
                .clickable(onClick = researchOnClick)
                .padding(2.dp)
                .testTag("reSearchButton")
            )
          }
        }
      }
    }

    // This text sits outside the night-mode provider, so text01 resolves using the caller's own
    // configuration.
    Text(
      text = result.hms,
      modifier = Modifier
        .padding(top = 4.dp)
        .testTag("deviceCaption"),
      color = colorResource(R.color.text01),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      fontSize = 16.sp,
      fontWeight = FontWeight.Normal,
      fontFamily = FontFamily.SansSerif,
      lineHeight = 24.sp,
    )

    Row(
      horizontalArrangement = Arrangement.Start,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Only the first element of the pair returned by getCameraIconByStatus is used, as the
      // drawable resource for the 16dp status icon.
      Image(
        painter = painterResource(getCameraIconByStatus(device).first),
        contentDescription = "",
        modifier = Modifier
          .height(16.dp)
          .width(16.dp)
          .testTag("deviceIcon")
      )

      // Long device names are cut to a single line with an ellipsis, 8dp after the status icon.
      Text(
        text = device.name,
        modifier = Modifier
          .padding(start = 8.dp)
          .testTag("deviceName"),
        color = colorResource(R.color.text02),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        fontSize = 12.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily.SansSerif,
        lineHeight = 16.sp,
      )

    }
  }
}
