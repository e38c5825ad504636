/*
 * Builds a timeline legend in Compose: a titled list of rows, each pairing a colour swatch or an
 * icon with a title and a description. MenuRowShowInfo lays out one row in a ConstraintLayout,
 * with its content pinned to the top and an optional 1dp divider pinned to the bottom.
 * TimelineInfoMenu, which also serves as a night-mode preview, passes the legend title string to
 * MenuTitle and then calls MenuRowShowInfo three times, asking for a divider on the first two rows
 * only.
 */
package com.telvelia.vortex.multichannelv2.ui.menu

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.compose.Divider
import com.telvelia.vortex.R

/**
 * A resource id of 0 means absent. If colorResourceId is non-zero, a colour swatch is drawn and
 * drawableResourceId is ignored. Otherwise a non-zero drawableResourceId gives an icon. If both
 * are 0, no leading element appears and the text column sits at the row's start.
 */
@Composable
fun MenuRowShowInfo(
    colorResourceId: Int,
    drawableResourceId: Int,
    title: String,
    desc: String,
    showDivider: Boolean
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(colorResource(R.color.drop_surface01))
    ) {
        // Create references for the composables to constrain
        val (topItem, divider) = createRefs()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 10.dp,
                    bottom = 10.dp,
                )
                .wrapContentHeight()
                .background(colorResource(R.color.transparent))
                .constrainAs(topItem) {
                    top.linkTo(parent.top)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Colour is checked first, so a row given both ids shows only the swatch.
            if (colorResourceId != 0) {
                // Modifier order sets the size. The 16dp start padding sits outside the 28dp box,
                // and the 7dp inset sits inside it, so the painted square is 14dp (28 − 2×7)
                // centred in the same footprint the icon uses.
                Box(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                        )
                        .size(28.dp)
                        .padding(
                            7.dp,
                        )
                        .background(color = colorResource(colorResourceId)))
            } else if(drawableResourceId != 0) {
                // Unlike the swatch, the icon fills the whole 28dp box, since no inner padding is
                // applied.
                Image(
                    painter = painterResource(id = drawableResourceId),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                        )
                        .size(28.dp)
                )
            }

            Column (
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Both texts get a 3dp top offset, so the title starts slightly below the top edge
                // of the leading 28dp element.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(
                            top = 3.dp
                        ),
                    color = colorResource(R.color.text01),
                    fontSize = 16.sp,
                )

                Text(
                    text = desc,
                    modifier = Modifier
                        .padding(
                            top = 3.dp
                        ),
                    color = colorResource(R.color.text03),
                    fontSize = 13.sp,
                )
            }
        }
        // Divider
        if (showDivider) {
            // Nothing constrains the divider against the row. Because the layout wraps its
            // content, the 1dp line is drawn inside the row's 10dp bottom padding rather than
            // below it.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorResource(R.color.line01))
                    .constrainAs(divider) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // fillToConstraints stretches the divider between its two 16dp margins, so
                        // its width is the parent width minus 32dp.
                        width = Dimension.fillToConstraints
                    },
            )
        }

    }
}

@Preview(showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun TimelineInfoMenu() {
    Column(
    ) {
        MenuTitle(title = stringResource(R.string.timeline_legend))
        Divider(0.dp)
        // This row passes 0 for the drawable, so the primary colour swatch is shown.
        MenuRowShowInfo(colorResourceId = R.color.primary, 0, stringResource(R.string.recorded), stringResource(R.string.recorded_color_symbol_description), true)
        // A colour id of 0 makes this row fall through to the drawable branch and show the
        // recording icon.
        MenuRowShowInfo(colorResourceId = 0, R.drawable.icon_general_fake_recording, stringResource(R.string.recording), stringResource(R.string.recording_color_symbol_description), true)
        // Passing false for showDivider leaves this last row without a bottom line.
        MenuRowShowInfo(colorResourceId = R.color.vca_normal, 0, stringResource(R.string.video_content_analysis), stringResource(R.string.vca_recording_color_symbol_description), false)
    }
}
