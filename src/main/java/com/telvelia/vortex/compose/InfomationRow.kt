/*
 * Draws one labelled row: a small title above a larger single-line value, on a surface-coloured
 * background that fills the available width and height. A ConstraintLayout places the two texts in
 * a vertical chain with 16dp margins, and can add a thin divider at the bottom. The caller chooses
 * the value's colour and whether the divider shows.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R

@Composable
@Preview(showBackground = true, uiMode = 0x20)
fun InformationRow (
    title: String = "title",
    information:  String? = "information",
    infoColor:  Int = R.color.text02,
    showDivider:  Boolean = true
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.surface03))
    ) {

        // The divider reference is always created, even when no divider is drawn.
        val (titleText,informationText, divider) = this.createRefs()

        Text(text = title,
            modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(titleText) {
                    top.linkTo(parent.top, 16.dp)
                    // Together with the value's top link to the title's bottom, this makes a
                    // vertical chain: 16dp above the title, 16dp between the texts and 16dp below
                    // the value.
                    bottom.linkTo(informationText.top)
                    start.linkTo(parent.start, 16.dp)
                },
            color = colorResource(id = R.color.text04),
            fontSize = 12.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            style = TextStyle(letterSpacing = 0.sp))

        // A null value renders as empty text. It is also capped at one line (maxLines = 1), so a
        // long value never makes the row taller.
        Text(text = information ?: "",
            modifier = Modifier
                .wrapContentHeight()
                .wrapContentWidth()
                .constrainAs(informationText) {
                    top.linkTo(titleText.bottom, 16.dp)
                    bottom.linkTo(parent.bottom, 16.dp)
                    start.linkTo(parent.start, 16.dp)
                },
            color = colorResource(id = infoColor),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            maxLines = 1,
            style = TextStyle(letterSpacing = 0.sp),)

        // The divider is pinned to the parent's bottom, so it sits in the value's 16dp bottom
        // margin and adds no height to the row.
        if (showDivider) Spacer(modifier = Modifier
            .height(1.dp)
            .background(color = colorResource(id = R.color.line01))
            .constrainAs(
                divider
            ) {
                bottom.linkTo(parent.bottom)
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                // The divider spans the space between its start and end margins, which is the
                // parent's width minus 32dp.
                width = Dimension.fillToConstraints
            }
        )

    }
}
