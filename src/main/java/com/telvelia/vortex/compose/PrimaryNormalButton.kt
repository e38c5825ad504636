/*
 * Draws a full-width, 50dp-tall button with a one-line label. Its background and label colours
 * follow isEnable, and while it is disabled, clicks are ignored instead of being passed to
 * onClick.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R

@Composable
fun PrimaryNormalButton(text: String, isEnable: Boolean = true, onClick: (() -> Unit)? = null) {
    // The label text is also the test tag, so two buttons with the same label share a tag.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(50.dp)
        .testTag(text)) {
        val (btnLogin) = createRefs()
        val colors = if (isEnable) {
            ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.primary)
            )
        } else {
            ButtonDefaults.buttonColors(
                backgroundColor = colorResource(id = R.color.surface06)
            )
        }
        val shape = RoundedCornerShape(8.dp)
        
        // Zero content padding leaves the label the whole button width before it is cut short.
        val values = PaddingValues(0.dp)
        // Material's own enabled flag is left at its default of true, so the button still reacts
        // to touch. This lambda drops the click when isEnable is false or onClick is null.
        Button(onClick = { if (isEnable) onClick?.invoke() }, modifier = Modifier
            .height(50.dp)
            .constrainAs(btnLogin) {
                // With 16dp insets on each side and fillToConstraints, the width is the parent
                // width minus 32dp; a 360dp parent gives 328dp.
                start.linkTo(parent.start, 16.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints
            }, elevation = null, shape = shape, border = null, colors = colors, contentPadding = values) {
            // A label too long for the width is cut to one line ending in an ellipsis.
            Text(
                text = text,
                color = if (isEnable) colorResource(id = R.color.text09) else colorResource(id = R.color.text07),
                modifier = Modifier
                    .wrapContentHeight()
                    .wrapContentHeight(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
