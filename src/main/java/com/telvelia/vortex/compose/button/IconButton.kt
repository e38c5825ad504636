/*
 * Provides an icon-only button: a Material3 Button with every color transparent, so only the
 * tinted drawable shows. A parameterless overload previews it in light and dark modes inside a
 * sized, clipped, colored box.
 */
package com.telvelia.vortex.compose.button

import android.content.res.Configuration
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

/**
 * onBackClick runs on each tap, whatever drawable is shown.
 */
@Composable
fun IconButton(
    modifier: Modifier = Modifier,
    @DrawableRes drawResId: Int,
    onBackClick: () -> Unit
) {
    // The caller's modifier sets size and shape. Zero contentPadding removes the Button's default
    // inner padding, so the 28dp icon fits a small button such as the 44dp preview.
    Button(
        onClick = onBackClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.transparent),
            contentColor = colorResource(R.color.transparent),
            disabledContainerColor = colorResource(R.color.transparent),
            disabledContentColor = colorResource(R.color.transparent),
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        // The explicit tint keeps the icon visible despite the transparent contentColor.
        Icon(
            painter = painterResource(drawResId),
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = colorResource(R.color.icon03)
        )
    }
}

@Composable
@Preview(showBackground = true)
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
fun IconButton() {
    // clip comes before background, so the input01 fill gets 8dp rounded corners. The test tag
    // lets UI tests find the button.
    IconButton(
        modifier = Modifier
            .width(44.dp)
            .height(44.dp)
            .testTag("closeButton")
            .clip(RoundedCornerShape(8.dp))
            .height(66.dp)
            .background(colorResource(R.color.input01)),
        drawResId = R.drawable.icon_general_left_line,
        onBackClick = { }
    )
}
