/*
 * Holds three composable lambdas as properties of a singleton object, so each one is built once
 * and can be passed as the content slot of a button or a column-based sheet. Two of them have a
 * RowScope receiver and one has a ColumnScope receiver, so each can only be passed where the
 * caller supplies that scope. All text, colours and the icon are read from resources during
 * composition, so they follow the current configuration, such as theme and locale.
 */
package com.telvelia.vortex.upgradeorganization

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The sheet content stacks a 20.sp title, a 22.dp gap, a 17.sp message and a 48.dp gap at the
 * bottom. Both texts keep 24.dp horizontal padding with no vertical padding. The title only wraps
 * its width, while the message fills the full width. The button label is centred 17.sp text that
 * wraps to its own size. The tip icon is fixed at 18 by 18 dp and tinted with ColorFilter.tint.
 */
object ComposableSingletonsUpgradeOrganizationActivityKt {
    // Label of the "see all features" button.
    internal val seeAllFeaturesButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(R.string.See_all_features),
            modifier = Modifier.wrapContentWidth()
                .wrapContentHeight(),
            color = colorResource(R.color.text_primary),
            fontSize = 17.sp,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.Center,
        )
    }

    // Content of the deep search bottom sheet.
    internal val deepSearchSheetContent: @Composable ColumnScope.() -> Unit = {
        Text(
            stringResource(R.string.Deep_search),
            modifier = Modifier
                .wrapContentWidth()
                .padding(
                    horizontal = 24.dp,
                    vertical = 0.dp
                )
                .wrapContentHeight(),
            color = colorResource(R.color.text01),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(22.dp),
        )
        Text(
            stringResource(R.string.Deep_search_message),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 24.dp,
                    vertical = 0.dp
                )
                .wrapContentHeight(),
            color = colorResource(R.color.text02),
            fontSize = 17.sp,
            fontFamily = FontFamily.SansSerif,
        )
        Spacer(
            Modifier
                .fillMaxWidth()
                .height(48.dp),
        )
    }

    // Tip icon shown inside a button.
    internal val tipIconButtonContent: @Composable RowScope.() -> Unit = {
        Image(
            painterResource(R.drawable.icon_general_tip_line),
            "",
            modifier = Modifier.width(18.dp)
                .height(18.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.icon15)),
        )
    }
}
