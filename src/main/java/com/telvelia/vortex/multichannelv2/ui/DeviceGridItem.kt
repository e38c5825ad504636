/*
 * Renders one cell of a multi-channel device grid in Compose. A missing or non-camera device gets
 * only a logo. Any other device gets a clickable cell with an optional focus border. Outside
 * single view, a header row shows a status icon, a title and a live badge. LayoutViewCell3 fills
 * the rest of the cell. The State parameters are read here, so changing them recomposes this cell.
 */
package com.telvelia.vortex.multichannelv2.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.extension.isNot
import com.telvelia.vortex.common.getCameraIconByStatus
import com.telvelia.vortex.compose.Caption1Regular
import com.telvelia.vortex.multichannelv2.ViewCellControl
import kotlin.math.ceil

@Composable
fun DeviceGridItem(
  modifier: Modifier = Modifier,
  fitScreenRatio: Boolean,
  viewCellControl: ViewCellControl?,
  hideViewCell: State<Boolean>,
  isFocus: State<Boolean>,
  isLive: State<Boolean>,
  showStatusIcon: Boolean,
  singleView: Boolean,
  playbackWithinRecordingShadow: Boolean,
  onClick: () -> Unit,
  onDoubleClick: () -> Unit,
  onGestureLeave: () -> Unit,
) {
  // The device is null whenever viewCellControl is null, and that case takes the logo branch
  // below.
  val device: DeviceItem? = viewCellControl?.device

  // This runs on every composition of this function, so it logs once per recomposition, tagged
  // with the composite key hash.
  Log.e("compose", "compose DeviceGridItem ${device?.name} $currentCompositeKeyHash")
  // Anything that is not a camera-like device only shows the product logo
  if (device == null || device.thingType.isNot(DeviceType.unknownDevice, DeviceType.camera, DeviceType.nvrchannel))
  {
    Image(
      modifier = modifier.background(color = Color.Black),
      painter = painterResource(id = R.mipmap.logo_product_horizontal),
      contentDescription = "")
    // Returning here skips click handling, the focus border and LayoutViewCell3, so logo cells
    // cannot be clicked.
    return
  }

  // This local shadows the parameter, so the border and the Column are built on the caller's
  // modifier plus click handling.
  var modifier = modifier.combinedClickable(
    onDoubleClick = onDoubleClick,
    onClick = onClick)

  if (isFocus.value) {
    val color = if (singleView) colorResource(id = R.color.black) else colorResource(id = R.color.primary)
    // A Stroke is centred on the rectangle's edge. Shifting by -w/2 and growing by w pushes the
    // border outward. At a density of 2.625, 4.dp is 10.5 px and w is 11. The edge sits at -5.5
    // px, so the stroke spans -10.75 to -0.25 px, just outside the cell.
    modifier = modifier.drawBehind {
      val w: Float = ceil(4.dp.toPx())
      drawRect(
        color = color,
        topLeft = Offset(-w / 2f, -w / 2f),
        size = Size(width = size.width + w, height = size.height + w),
        style = Stroke(4.dp.toPx(),)
      )
    }
  }
  // Only the icon resource is used; the second returned value is ignored.
  val (iconResId, _) = getCameraIconByStatus(device)
  // For unknown devices, each element of mac is joined with hyphens to form the title.
  val title = if (device.thingType == DeviceType.unknownDevice) device.mac.toList().joinToString(separator = "-") else device.name

  // This state is remembered across recompositions and handed to LayoutViewCell3 as isZooming;
  // this function never reads it.
  val isPress = remember { mutableStateOf(false) }

  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    if (!singleView) {
      Row(
        modifier = Modifier
          .background(color = colorResource(id = R.color.surface32))
          .fillMaxWidth()
          .defaultMinSize(minHeight = 20.dp)
          .padding(horizontal = 4.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The icon is omitted when status icons are off or the status resolves to the empty
        // illustration.
        if (showStatusIcon && iconResId != R.drawable.illustration_non) {
          Image(
            modifier = Modifier
              .width(20.dp)
              .height(20.dp),
            painter = painterResource(id = iconResId),
            contentDescription = ""
          )
        }
        // weight(1f) gives the title all width the icon and badge leave. The title is kept to one
        // line and ellipsized, so the live badge stays at the row's end.
        Text(
          modifier = Modifier.weight(1f),
          style = Caption1Regular,
          text = title,
          overflow = TextOverflow.Ellipsis,
          softWrap = false,
          maxLines = 1,
        )
        if (isLive.value) {
          Image(
            modifier = Modifier
              .width(21.dp)
              .height(10.dp),
            painter = painterResource(id = R.drawable.icon_status_hint_live_1st_line_dark),
            contentDescription = ""
          )
        }
      }
    }
    // fillMaxSize takes the space left under the header, or the whole cell in single view. isLive
    // is passed as its current value.
    LayoutViewCell3(
      modifier = Modifier.fillMaxSize(),
      fitScreenRatio = fitScreenRatio,
      viewCellControl = viewCellControl,
      hideViewCell = hideViewCell,
      onGestureLeave = onGestureLeave,
      isZooming = isPress,
      singleView = singleView,
      isLive = isLive.value,
      playbackWithinRecordingShadow = playbackWithinRecordingShadow
    )
  }
}
