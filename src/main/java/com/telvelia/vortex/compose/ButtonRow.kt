/*
 * Draws a full-width, 48dp-tall tappable row with the title on the left. When a selection state is
 * given and true, a tinted check icon appears on the right. An optional divider follows below. The
 * caller owns the selection State and this composable only reads it, so changing that State from
 * outside recomposes the row and shows or hides the check.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * textColor is resolved from a color resource at composition time. Passing null for selected never
 * shows a check, while a State holding false also shows none but still tracks later changes.
 */
@Composable
fun ButtonRow(
    title: String,
    textColor: Color = colorResource(R.color.text02),
    selected: State<Boolean>? = null,
    divider: Boolean = true,

    onClick: () -> Unit = {}
) {
    Column(
        modifier = with(Modifier) {
            // The title doubles as the test tag, so two rows with the same title on one screen
            // share a tag.
            fillMaxWidth()
                .wrapContentHeight()
                .background(colorResource(R.color.surface03))
                .testTag(title)
        },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = with(Modifier) {
                // clickable comes before padding, so the whole 48dp strip, including the 16dp side
                // insets, responds to taps.
                fillMaxWidth().height(48.dp)
                    .background(colorResource(R.color.surface03))
                    .clickable { onClick() }
                    .padding(horizontal = 16.dp, vertical = 0.dp)

            },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                title,
                modifier = Modifier,
                color = textColor,
                fontSize = 16.sp,
            )
            if (selected != null) {
                if (selected.value) {
                    Image(
                        painter = painterResource(R.drawable.ic_icon_general_check_solid),
                        contentDescription = "",
                        modifier = with(Modifier) {
                            width(28.dp).height(28.dp)
                        },
                        colorFilter = ColorFilter.tint(colorResource(R.color.icon06))
                    )
                }
            }

        }
        // The divider sits outside the clickable Row, so taps on it do not call onClick.
        if (divider) {
            Divider()
        }
    }
}
