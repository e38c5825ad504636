/*
 * Draws a full-width, 48 dp tall row that calls onSelectedLocationClick when tapped, showing an
 * icon tinted with a theme colour next to a single-line label. The modifier parameter is applied
 * to the icon only, while the row builds its own modifier chain.
 */
package unnamed

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ripple
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 *  Clickable row with a tinted icon and a single-line label.
 */
@Composable
fun IconTextItemView(modifier: Modifier = Modifier, @DrawableRes iconRes: Int = R.drawable.icon_general_search_location, text: String, onSelectedLocationClick: () -> Unit) {
    // The interaction source is remembered so the ripple state survives recomposition; padding
    // comes before fillMaxWidth, so the clickable area sits inside the 20 dp side margins.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .background(color = Color.Transparent)
            .height(48.dp)
            .clickable(interactionSource = remember { MutableInteractionSource() }, indication = ripple(bounded = true)) { onSelectedLocationClick() },
        verticalAlignment = Alignment.Top,
    ) {
        // SrcIn blending keeps the icon's alpha shape and replaces its colours with the tint; the
        // empty content description gives the image no spoken label.
        Image(
            modifier = modifier.align(Alignment.CenterVertically),
            painter = painterResource(iconRes),
            contentDescription = "",
            colorFilter = ColorFilter.tint(
                color = colorResource(R.color.icon15),
                blendMode = BlendMode.SrcIn
            )
        )
        // The row aligns children to the top, so each child centres itself vertically; text longer
        // than one line ends with an ellipsis.
        Text(
            modifier = Modifier.align(Alignment.CenterVertically),
            style = TextStyle(color = colorResource(R.color.text01), fontSize = 17.sp),
            text = text,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}
