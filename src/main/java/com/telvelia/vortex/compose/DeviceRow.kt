/*
 * Draws one device entry in a lazy list. The entry has a leading checkbox or spacer, a thumbnail
 * chosen from the device's type, plan and status, a status icon, up to three lines of text and an
 * optional trailing button. DeviceRow builds the whole row and calls DeviceCheck and More for the
 * leading and trailing parts. For a normal camera thumbnail, a locally cached file is loaded as a
 * Glide thumbnail request that shows while the latest model loads. If that cached copy has
 * expired, forceDownload is set on the model. Both Glide requests skip the memory and disk caches.
 */
package com.telvelia.vortex.compose

import android.graphics.drawable.Drawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.amplifyframework.datastore.generated.model.DeviceType
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.getCameraIconByStatus
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.common.uiPreview
import java.io.File
import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Gives the row its leading element: a checkbox when checkedState is present, otherwise a 16dp
 * spacer. The spacer keeps a left gap because DeviceRow's Row has zero start padding.
 */
@Composable
fun DeviceCheck(
    checkedState: State<Boolean>? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null
) {
    if (checkedState != null) {
        Checkbox(
            modifier = Modifier.padding(start = 8.dp),
            checked = checkedState.value,
            onCheckedChange = onCheckedChange,
        )
    } else {
        Spacer(Modifier.width(16.dp))
    }
}

/**
 * Must be called inside a lazy list item, since animateItem needs LazyItemScope. If onMoreClick is
 * null, the More button still shows when showMore is true, but clicking it does nothing. The
 * defaults build a preview device.
 */
@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun LazyItemScope.DeviceRow(
    device: DeviceItem = DeviceItem.uiPreview(),
    threeLine: String? = null,
    checkedState: State<Boolean>? = null,
    onCheckedChange: ((Boolean) -> Unit)? = null,
    showMore: Boolean = false,
    onMoreClick: (() -> Unit)? = null,
    onClick: (() -> Unit)? = null,
) {

    // The 76dp height minus 8dp top and 8dp bottom padding leaves 60dp, which matches the
    // thumbnail height.
    Row(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .height(76.dp)
            .clickable2(onClick)
            .padding(start = 0.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
            .semantics {
                // Exposes the testTag "deviceName" as a resource id, so UI automation tools can
                // find the name text.
                testTagsAsResourceId = true
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val context = LocalContext.current
        DeviceCheck(checkedState, onCheckedChange)
        // This stays null unless the final camera branch finds a local thumbnail file. When null,
        // GlideImage gets no thumbnail request.
        var glideRequestThumbnail: RequestBuilder<Drawable>? = null
        val glideImage: Modifier
        // The size is applied after the end padding, so the black box is 80x60dp and the element
        // is 96dp wide. Illustration branches add 10dp inner padding, which insets the drawable to
        // 60x40dp.
        val streamThumbnail =
            (Modifier.padding(end = 16.dp)).size(80.dp, 60.dp).background(colorResource(R.color.black))
        // Branch order decides the image. For example, a free-plan camera that is upgrading shows
        // illustration_non, because the free-plan check comes before the upgrade check. An
        // upgrading NVR gets the NVR updating icon, not the restart illustration.
        val glideModel: Any = if (device.thingType == DeviceType.unknownDevice) {
            glideImage = streamThumbnail.padding(10.dp)
            R.drawable.illustration_non
        } else if (device.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()) {
            glideImage = streamThumbnail.padding(10.dp)
            R.drawable.illustration_non
        } else if (device.thingType == DeviceType.nvr) {
            glideImage = streamThumbnail.padding(10.dp)
            if (device.firmwareUpgrading) {
                R.drawable.icon_status_device_solid_updating_dark
            } else if (device.online) {
                R.drawable.icon_status_device_solid_dark
            } else {
                R.drawable.icon_status_device_solid_disconnected_dark
            }
        } else if (device.firmwareUpgrading) {
            glideImage = streamThumbnail.padding(10.dp)
            R.drawable.illustration_restart_dark
        } else {
            glideImage = streamThumbnail.padding(0.dp)

            // This inner glideModel shadows the outer one and becomes the branch result, so it is
            // the value GlideImage loads.
            val glideModel = getLatestThumbnailGlideModel(device)

            // Show the locally cached thumbnail while the latest one loads
            if (glideModel.isLocalExist(context)) {
                // The cached file lives in app-private storage under the model's outPath.
                val file = File("${context.filesDir}/${glideModel.outPath}")
                val glide = Glide.with(context)
                glideRequestThumbnail = glide
                    .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)

                // forceDownload is only turned on here, never cleared. The cached file is still
                // shown as the thumbnail during the forced load.
                if (!glideModel.forceDownload && glideModel.isLocalExpire(context)) {
                    glideModel.forceDownload = true
                }
            }
            glideModel
        }

        GlideImage(
            model = glideModel,
            contentDescription = "",
            modifier = glideImage,
        ) {
            // The placeholder and the error image share one drawable, so a failed load looks the
            // same as a pending one.
            val glideOptions = it
                .placeholder(R.drawable.thumbnail_placeholder)
                .error(R.drawable.thumbnail_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
            // With a thumbnail request, Glide shows the cached file until the main load finishes.
            // Without one, only the placeholder shows.
            if (glideRequestThumbnail != null) {
                glideOptions.thumbnail(glideRequestThumbnail)
            } else {
                glideOptions.placeholder(R.drawable.thumbnail_placeholder)
            }
        }

        val icon = getCameraIconByStatus(device)
        // icon.first is the drawable and icon.second is the content description. illustration_non
        // means no icon, so the 32dp slot is left out.
        if (icon.first != R.drawable.illustration_non) {
            Image(
                painterResource(icon.first),
                icon.second,
                modifier = Modifier
                    .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                    .width(24.dp)
                    .height(24.dp)
            )
        }
        val text = when (device.thingType) {
            // Unknown devices have no usable name for the title, so it shows the mac elements
            // joined with "-".
            DeviceType.unknownDevice -> device.mac.toList().joinToString("-")
            else -> device.name
        }
        // An unknown device shows its name only when it is non-empty. An NVR shows its channel
        // count, taken from the size of findChannels(device.key). A channel shows its parent NVR's
        // name, or an empty string if none is found.
        val subtitle = when (device.thingType) {
            DeviceType.unknownDevice -> {
                if (device.name.isEmpty()) null else device.name
            }

            DeviceType.nvr -> {
                stringResource(
                    R.string.nvr_management_channel_count,
                    (DeviceManager.shared().findChannels(device.key)).size.toString()
                )
            }

            DeviceType.nvrchannel -> {
                DeviceManager.shared().findNVR(device)?.name ?: ""
            }

            else -> null
        }
        // weight(1f) gives the text the width left after the thumbnail and icon, which pushes More
        // to the end.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = 0.dp, top = 0.dp, end = 8.dp, bottom = 0.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = text,
                modifier = Modifier.testTag("deviceName"),
                style = Body1
            )
            // A null subtitle adds no line, but an empty string still adds an empty Text.
            subtitle?.let {
                Text(
                    text = subtitle,
                    color = colorResource(R.color.text05),
                    fontSize = 12.sp
                )
            }
            threeLine?.let {
                Text(
                    text = threeLine,
                    color = colorResource(R.color.text05),
                    fontSize = 12.sp
                )
            }
        }

        // Clicks on More reach only onMoreClick, not the row's onClick.
        if (showMore) {
            More(
                onClick = { onMoreClick?.invoke() }
            )
        }
    }
}


@Composable
fun More(
    onClick: () -> Unit
) {
    // Gives a 44dp touch target that is transparent, borderless and without elevation, with no
    // inner content padding.
    Button(
        onClick = onClick,
        modifier = Modifier
            .width(44.dp)
            .height(44.dp)
            .background(colorResource(R.color.transparent))
            .padding(10.dp),
        elevation = null,
        border = null,
        colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.transparent)),
        contentPadding = PaddingValues(0.dp)
    ) {
    }
}
