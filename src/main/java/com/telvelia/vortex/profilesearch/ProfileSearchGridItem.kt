/*
 * Renders one face-profile search result as a grid card showing a thumbnail loaded through Glide
 * from S3 storage, the camera's status icon, the camera's name, and the time of the result's first
 * trajectory point. The top-level composable resolves the result's device from the source MAC and
 * draws nothing when no device matches. The class wraps that composable in a clickable Material
 * Card and ties each click to the item's index through ProfileSearchGridCardClick. Both read the
 * same SnapshotStateList, so the caller owns the list and the indices passed in must be valid for
 * it.
 */
package com.telvelia.vortex.profilesearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.cloudStorage.CloudStorageConfig
import com.telvelia.vortex.common.getCameraIconByStatus
import com.telvelia.vortex.common.glide.CredentialType
import com.telvelia.vortex.common.glide.S3Model
import com.telvelia.vortex.common.thumbnail.ThumbnailSeparateInfo
import com.telvelia.vortex.common.toInstant
import com.telvelia.vortex.deepsearch.FaceProfileSearchInfo

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.remember

@OptIn(ExperimentalComposeUiApi::class, ExperimentalGlideComposeApi::class)
@Composable
internal fun ProfileSearchGridItem(
    profileSearchRecordsResultList: SnapshotStateList<FaceProfileSearchInfo>,
    i: Int
) {
    // Indexing throws if i is outside the list, so the grid must pass indices taken from the same
    // list it is showing.
    val profileSearchRecordsResultItem: FaceProfileSearchInfo = profileSearchRecordsResultList[i]
    // The device is looked up by the result's MAC paired with the fixed second key component
    // "none".
    val deviceItem =
        DeviceManager.shared().findDeviceByKey(
            DevicePrimaryKey(
                profileSearchRecordsResultItem.source.mac, "none"
            )
        )

    // With no matching device the function emits nothing, so inside the Card wrapper the cell
    // shows as an empty card that can still be clicked.
    deviceItem ?: return

    ConstraintLayout(
        modifier = Modifier
            .fillMaxHeight()
            .fillMaxWidth()
            .semantics {
                this.testTagsAsResourceId = false
                this.testTag = "ProfileSearchGridItem"
            }
            .background(colorResource(R.color.surface02))
    ) {
        // Each reference is bound below with constrainAs, and the icon and text references are
        // positioned relative to the thumbnail.
        val (thumbnail, deviceIcon, deviceName, deviceCaption, positionTag) = createRefs()

        //thumbnail
        GlideImage(
            model = S3Model(
                CredentialType.Device,
                CloudStorageConfig.deviceStorageRegion,
                profileSearchRecordsResultItem.source.s3Bucket,
                profileSearchRecordsResultItem.source.s3Key,
                deviceItem.thumbnailKey + "/" + profileSearchRecordsResultItem.source.oid + ".jpg",
                false, deviceItem.key2,
                if (profileSearchRecordsResultItem.source.length == 0L) null
                else ThumbnailSeparateInfo(
                    profileSearchRecordsResultItem.source.startPosition,
                    profileSearchRecordsResultItem.source.length
                )
            ),
            "",
            modifier = Modifier
                .height(117.dp)
                .background(colorResource(R.color.black))
                .constrainAs(thumbnail) {
                    // The thumbnail is pinned to the top at full width and a fixed 117dp height.
                    // Its object path is the device's thumbnailKey plus "/" plus the result oid
                    // plus ".jpg". A source length of 0 passes null, while any other length passes
                    // a ThumbnailSeparateInfo holding the start position and length.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            contentScale = ContentScale.Fit,
            requestBuilderTransform = { it }
        )

        //device icon info
        Image(
            painter = painterResource(getCameraIconByStatus(deviceItem).first),
            contentDescription = "",
            modifier = Modifier
                .height(24.dp)
                .width(24.dp)
                .constrainAs(deviceIcon) {
                    // Linking both top and bottom centres the 24dp icon vertically in the strip
                    // below the thumbnail.
                    top.linkTo(thumbnail.bottom)
                    start.linkTo(parent.start)
                    bottom.linkTo(parent.bottom)
                }
                .testTag("deviceIcon")
        )

        //device name
        Text(
            text = deviceItem.name,
            color = colorResource(R.color.text02),
            fontSize = 12.sp,
            fontFamily = FontFamily.SansSerif,
            modifier = Modifier
                .constrainAs(deviceName) {
                    // The name and the caption link to each other, forming a vertical chain
                    // between the thumbnail bottom and the parent bottom. Both start 8dp after the
                    // icon, and fillToConstraints bounds their width so a long name ends in an
                    // ellipsis on one line.
                    top.linkTo(thumbnail.bottom)
                    bottom.linkTo(deviceCaption.top)
                    start.linkTo(deviceIcon.end, 8.dp)
                    end.linkTo(parent.end, 8.dp)
                    width = Dimension.fillToConstraints
                }
                .testTag("deviceName"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        //device caption
        Text(
            text = DateTimeFormatter.ofPattern(
                "yyyy/MM/dd HH:mm:ss"
            ).withZone(ZoneId.systemDefault())
                .format(profileSearchRecordsResultItem.source.trajectoryPoints[0].time.toInstant()),
            color = colorResource(R.color.text05),
            fontSize = 10.sp,
            fontFamily = FontFamily.SansSerif,
            modifier = Modifier
                .constrainAs(deviceCaption) {
                    // The caption formats the first trajectory point's time in the system default
                    // zone, so the list must hold at least one point or indexing throws. For
                    // example, an instant formats as "2021/03/04 05:06:07" in the device's local
                    // time.
                    top.linkTo(deviceName.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(deviceIcon.end, 8.dp)
                    end.linkTo(parent.end, 8.dp)
                    width = Dimension.fillToConstraints
                }
                .testTag("deviceCaption"),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Holds the click callback and the result list so that a lazy grid can call an instance with just
 * a scope and an index to draw one card.
 */
class ProfileSearchGridItem(
    private val cardOnClick: (Int) -> Unit,
    private val profileSearchRecordsResultList: SnapshotStateList<FaceProfileSearchInfo>,
) {
    /**
     * The Card overload that takes onClick is marked experimental in Material, which is why the
     * opt-in is needed.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        // Padding comes before height, so the card surface is 161dp tall inside an 8dp margin,
        // 177dp in all.
        val cardModifier = Modifier
            .padding(8.dp)
            .height(161.dp)
        // Keying remember on both the callback and the index rebuilds the click object only when
        // either one changes. This keeps the same onClick across recompositions of an unchanged
        // item.
        val onClick = remember(cardOnClick, index) {
            ProfileSearchGridCardClick(
                cardOnClick,
                index
            )
        }
        Card(
            onClick = onClick,
            modifier = cardModifier,
        ) {
            // This resolves to the top-level composable, since the argument types match its
            // signature and not the class constructor.
            ProfileSearchGridItem(
                profileSearchRecordsResultList,
                index
            )
        }
    }
}
