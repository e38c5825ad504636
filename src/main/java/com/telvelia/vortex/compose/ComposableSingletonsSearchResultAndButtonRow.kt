/*
 * Supplies the row-scoped content for a search button: the search label, an 8 dp gap, then a
 * tinted 20 dp icon. Because it runs in RowScope, the enclosing row lays these three children out
 * horizontally in that order.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The label wraps to its measured text; the explicit fontSize, fontWeight and fontFamily take
 * precedence over the style, which adds only zero letter spacing. The icon box is fixed at 20 by
 * 20 dp, and ContentScale.Fit scales the drawable to fit inside it without changing its aspect
 * ratio.
 */
internal val searchButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.search),
        modifier = Modifier.wrapContentHeight().wrapContentWidth(),
        color = colorResource(R.color.text01),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily.SansSerif,
        style = TextStyle(letterSpacing = 0.sp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Image(
        painter = painterResource(R.drawable.icon_general_custom_solid),
        contentDescription = "",
        modifier = Modifier.height(20.dp).width(20.dp),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(colorResource(R.color.icon16))
    )
}
