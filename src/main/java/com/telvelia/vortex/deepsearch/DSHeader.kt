/*
 * Draws a section heading: the given text in a 20sp semibold sans-serif style on the surface02
 * background, with a divider directly beneath it.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.Divider

@Composable
fun DSHeader(
    text: String
) {
    // No size modifier is set here, so the column wraps its children. Because the text fills the
    // maximum width, the column and its background end up as wide as the parent allows.
    Column(
        modifier = Modifier
            .background(
                colorResource(id = R.color.surface02)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The 9dp vertical padding above and below the 25sp line height sets the header's height.
        // With no horizontal padding, the text starts at the column's edge.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(horizontal = 0.dp, vertical = 9.dp),
            color = colorResource(id = R.color.text01),
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.38.sp,
            lineHeight = 25.sp
        )
        // The divider sits inside the same column, so it shares the background and spans the width
        // set by the text.
        Divider(padding = 0.dp)
    }
}
