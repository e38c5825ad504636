/*
 * Renders a title, a tappable address field and a confirm button from the view model's selected
 * site location. The address decides three things: the placeholder text and its colour, whether
 * the clear icon is shown, and whether the button is enabled. Clicks are routed through the
 * handlers built by SetLocationExpandClick and SetLocationClearClick, which receive the view model
 * and the listener. The button's handler comes from SetLocationSelectedClick, which receives
 * onSetLocation.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.button.PrimarySolidLargeButton
import com.telvelia.vortex.createsite.MapViewModel

/**
 *  The map sheet at its peek height: the selected address in a search field (tapping it opens
 *  the search with that address, the clear icon opens it empty) and the button that takes the
 *  location.
 */
@Composable
fun SetLocationPartiallyExpandedView(
    modifier: Modifier = Modifier,
    mapViewModel: MapViewModel,
    onLocationSelectedListener: () -> Unit,
    onSetLocation: (() -> Unit)?,
) {
    // A null address becomes the empty string, so every isEmpty check below treats both cases as
    // no location chosen.
    val address = mapViewModel.selectedDeviceSiteLocation.value.address ?: ""
    Column(
        modifier = modifier.semantics(properties = setLocationTestTagSemantics),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 12.dp),
            text = stringResource(R.string.set_location),
            color = colorResource(R.color.text01),
            fontSize = 17.sp
        )
        // Modifier order matters here. Padding comes first, so the rounded background and the
        // click area cover only the inner 44 dp row, not the 16 dp side margins.
        Row(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
                .height(44.dp)
                .background(colorResource(R.color.input01), RoundedCornerShape(8.dp))
                .testTag("searchLocation")
                .clickable(onClick = SetLocationExpandClick(mapViewModel, onLocationSelectedListener)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                modifier = Modifier.padding(start = 8.dp).size(24.dp),
                painter = painterResource(R.drawable.icon_general_search_location),
                contentDescription = "",
                colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
            )
            // weight(1f) gives the text all the width left between the icons. A single ellipsised
            // line keeps a long address from pushing the clear icon off the row. With no address,
            // the placeholder shows in text06 instead of text01.
            Text(
                modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                text = address.ifEmpty { stringResource(R.string.enter_address_or_location) },
                color = colorResource(if (address.isEmpty()) R.color.text06 else R.color.text01),
                fontSize = 15.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            // The clear icon exists only while an address is set.
            if (address.isNotEmpty()) {
                // The icon has its own clickable inside the row's clickable, so a tap on the icon
                // reaches the clear handler rather than the row's expand handler.
                Image(
                    modifier = Modifier
                        .padding(end = 8.dp)
                        .size(24.dp)
                        .testTag("clearLocation")
                        .clickable(onClick = SetLocationClearClick(mapViewModel, onLocationSelectedListener)),
                    painter = painterResource(R.drawable.icon_general_clear_solid),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
                )
            }
        }
        // The button is enabled only when an address exists. onSetLocation may be null and is
        // passed to SetLocationSelectedClick as it is.
        PrimarySolidLargeButton(
            modifier = Modifier
                .padding(16.dp)
                .testTag("setLocation"),
            text = stringResource(R.string.set_location),
            enable = address.isNotEmpty(),
            onClick = SetLocationSelectedClick(onSetLocation)
        )
    }
}
