/*
 * Defines the row-scoped content for a device row's more control: a single solid more icon tinted
 * with the icon14 color.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import com.telvelia.vortex.R

/**
 * The bare Modifier adds no size, so the image keeps the painter's intrinsic size within the row;
 * ColorFilter.tint recolors the drawable with icon14.
 */
internal val deviceRowMoreButtonContent: @Composable RowScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.icon_general_more_solid),
        contentDescription = "",
        modifier = Modifier,
        colorFilter = ColorFilter.tint(colorResource(R.color.icon14))
    )
}
