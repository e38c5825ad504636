/*
 * Shows a full-screen alert with a centred icon, title and message, and large action buttons
 * stacked at the bottom. The caller passes resource ids for the icon and every text, plus click
 * callbacks. The neutral button is always shown and calls onNeutralClick. The positive button is
 * drawn only when positiveText is non-null.
 */
package com.telvelia.vortex.compose.page

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.button.PrimaryNakedLargeButton
import com.telvelia.vortex.compose.button.PrimarySolidLargeButton

/**
 * positiveText defaults to null and onPositiveClick to a no-op, so a single-button alert needs
 * only the first five arguments.
 */
@Composable
fun AlertPage(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes message: Int,
    @StringRes neutralText: Int,
    onNeutralClick: () -> Unit,
    @StringRes positiveText: Int? = null,
    onPositiveClick: () -> Unit = {}
) {
    // The outer column fills the screen on the surface03 background with 16dp padding, and lays
    // out the content block followed by the two buttons.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.surface03))
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column all the height the buttons leave, which keeps the buttons
        // at the bottom and vertically centres the icon and texts in the space above them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The icon is drawn at a fixed 100dp square whatever the drawable's own size.
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = Modifier
                    .width(100.dp)
                    .height(100.dp),
            )
            Text(
                text = stringResource(title),
                modifier = Modifier.padding(top = 8.dp),
                color = colorResource(R.color.text01),
                fontSize = 20.sp
            )
            // Centre alignment keeps wrapped lines of a long message under the centred title.
            Text(
                text = stringResource(message),
                modifier = Modifier.padding(top = 17.dp),
                color = colorResource(R.color.text04),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }

        // Without a positive action the button stays in the layout but is invisible
        PrimarySolidLargeButton(
            modifier = if (positiveText == null)
                Modifier
                    .padding(top = 16.dp)
                    .alpha(0f)
            else
                Modifier
                    .padding(top = 16.dp),
            text = stringResource(positiveText ?: R.string.empty),
            onClick = onPositiveClick
        )

        // The neutral button always sits last, 16dp below the positive button's slot.
        PrimaryNakedLargeButton(
            modifier = Modifier.padding(top = 16.dp),
            text = stringResource(neutralText),
            onClick = onNeutralClick
        )
    }
}
