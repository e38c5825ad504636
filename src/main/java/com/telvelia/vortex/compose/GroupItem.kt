/*
 * Draws one group header row in a lazy list: an optional tri-state checkbox, a type icon, a title
 * and an expand arrow, with a divider below. Whether the group is expanded is held in the caller's
 * isExpandState. The row click, by default, and the arrow both flip that state, so the caller's
 * list recomposes from it.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

/**
 * Must be called inside a lazy list item, because animateItem comes from LazyItemScope. A custom
 * onClick replaces the row's default toggle, but the arrow still flips isExpandState by itself.
 */
@Composable
fun LazyItemScope.GroupItem(
    name: String,
    isExpandState: MutableState<Boolean>,
    type: GroupType,
    toggleState: State<ToggleableState>? = null,
    onToggleClick: (() -> Unit)? = null,
    onClick: () -> Unit = { isExpandState.value = !isExpandState.value },
) {
    // animateItem lets the list animate this item as it appears, disappears or moves.
    Column(
        Modifier
            .animateItem()
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Taps anywhere on the row run onClick, except on the arrow, whose own clickable takes
        // them.
        Row(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.surface02))
                .clickable(onClick = onClick),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // With no toggleState there is no checkbox, and an 8 dp spacer keeps a gap before the
            // icon.
            if (toggleState != null)
                TriStateCheckbox(
                    Modifier.padding(start = 8.dp),
                    toggleState.value,
                    onToggleClick
                )
            else
                Spacer(modifier = Modifier.width(8.dp))
            // The when has no else, so each new GroupType value needs an icon here. DeviceGroup
            // and AccessControlPoint share one icon, and the 8 dp padding leaves 28 dp of the 44
            // dp box for the drawing.
            Image(
                painter = painterResource(
                    when (type) {
                        GroupType.AccessControlPoint -> R.drawable.icon_general_group_solid
                        GroupType.DeviceGroup -> R.drawable.icon_general_group_solid
                        GroupType.DefaultDeviceGroup -> R.drawable.icon_general_ungroup_solid
                        GroupType.NVR -> R.drawable.icon_general_device_group_solid
                    }
                ),
                contentDescription = "",
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .padding(8.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
            )
            // Only AccessControlPoint ignores name and shows a fixed localized label. weight(1f)
            // gives the title the width left over, so a long name is cut to one ellipsized line
            // and the arrow stays in view.
            Text(
                text = when (type) {
                    GroupType.AccessControlPoint -> stringResource(R.string.Access_control_point)
                    GroupType.DeviceGroup -> name
                    GroupType.DefaultDeviceGroup -> name
                    GroupType.NVR -> name
                },
                modifier = Modifier
                    .padding(start = 8.dp)
                    .weight(1.0f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = H6
            )
            // The arrow points down while expanded and up while collapsed. The modifier order
            // gives an 8 dp end margin, a 44 dp tap area and 10 dp inner padding, so the arrow is
            // drawn at 24 dp.
            Image(
                painter = painterResource(
                    if (isExpandState.value)
                        R.drawable.icon_general_arrow_bottom_solid
                    else
                        R.drawable.icon_general_arrow_top_solid,
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(44.dp)
                    .clickable {
                        isExpandState.value = !isExpandState.value
                    }
                    .padding(10.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
            )
        }
        Divider(0.dp)
    }
}
