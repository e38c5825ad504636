/*
 * Builds a full-screen warning screen over the surface03 background. An icon, a title and a
 * description are stacked and centred in the space above up to two buttons at the bottom. Each
 * button is composed only when its text is non-empty. Which buttons are present decides where the
 * content area ends and where the first button sits. Both click handlers are passed straight
 * through, so the caller decides what each button does.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R

/**
 * iconId is a drawable resource drawn at 100 by 100 dp. button1Text and button2Text also act as
 * switches: a button whose text is empty is left out of the layout, and its click handler is never
 * used.
 */
@Composable
fun WarningPage(
    iconId: Int,
    titleText: String,
    descriptionText: String,
    button1Text: String,
    button2Text: String,
    button1OnClick: () -> Unit,
    button2OnClick: () -> Unit
) {
    // The outer layout fills the screen and places only three blocks: the content area and the two
    // buttons, which are pinned from the bottom up.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.surface03))
    ) {
        // All three references are created up front, so the content and first-button constraints
        // can name a button reference in either branch of their conditions.
        val (content, button1, button2) = createRefs()

        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    // The content ends where the first shown button begins, so tall text does not
                    // run under the buttons (with no first button it is not laid out).
                    bottom.linkTo(if (button1Text != "") button1.top else button2.top)
                    // fillToConstraints makes the content area exactly as tall as the gap between
                    // the top of the screen and the chosen button. That gap is the space the inner
                    // chain is centred in.
                    height = Dimension.fillToConstraints
                }
        ) {
            val (icon, spacer1, title, spacer2, description) = createRefs()

            Image(
                painter = painterResource(iconId),
                contentDescription = "",
                modifier = Modifier
                    .height(100.dp)
                    .width(100.dp)
                    .constrainAs(icon) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        // Linking both start and end to the parent, with no width dimension, keeps
                        // the fixed 100dp icon horizontally centred.
                        end.linkTo(parent.end)
                        bottom.linkTo(spacer1.top)
                    }
                    .testTag("icon")
            )

            // The spacers are chain members like the visible elements, so their fixed heights
            // become the 8dp and 16dp gaps between icon, title and description.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .constrainAs(spacer1) {
                        top.linkTo(icon.bottom)
                        bottom.linkTo(title.top)
                    }
            )

            Text(
                text = titleText,
                modifier = Modifier
                    .wrapContentHeight()
                    .constrainAs(title) {
                        top.linkTo(spacer1.bottom)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        bottom.linkTo(spacer2.top)
                        // Width fills the space between the 16dp insets, so a long title wraps
                        // inside them instead of running past the screen edge. TextAlign.Center
                        // then centres each wrapped line.
                        width = Dimension.fillToConstraints
                    }
                    .testTag("title"),
                color = colorResource(id = R.color.text01),
                fontSize = 20.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .constrainAs(spacer2) {
                        top.linkTo(title.bottom)
                        bottom.linkTo(description.top)
                    }
            )

            Text(
                text = descriptionText,
                modifier = Modifier
                    .wrapContentHeight()
                    .constrainAs(description) {
                        top.linkTo(spacer2.bottom)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // Linking the last element to the parent bottom closes the chain that
                        // createVerticalChain arranges below.
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
                    .testTag("description"),
                color = colorResource(id = R.color.text04),
                fontSize = 14.sp,
                fontFamily = FontFamily.SansSerif,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center
            )

            // Packed style keeps the five elements together and centres the whole group vertically
            // in the content area. For example, short texts in a tall area leave equal empty space
            // above the icon and below the description.
            createVerticalChain(
                icon,
                spacer1,
                title,
                spacer2,
                description,
                chainStyle = ChainStyle.Packed
            )
        }

        if (button1Text != "") {
            // A fixed 50dp wrapper, constrained only at its bottom, holds the first button. The
            // click is forwarded through a lambda that calls button1OnClick.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .constrainAs(button1) {
                        // The first button sits 16dp above the second one, so the two stack at the
                        // bottom; without a second button it sits 16dp above the bottom edge.
                        bottom.linkTo(if (button2Text != "") button2.top else parent.bottom, 16.dp)
                    }
            ) {
                PrimaryNormalButton(text = button1Text, onClick = { button1OnClick() })
            }
        }


        if (button2Text != "") {
            // The second button is drawn as plain text: transparent background colour, no
            // elevation, no border and zero content padding, so only its label shows, in
            // text_primary.
            Button(
                onClick = { button2OnClick() },
                modifier = Modifier
                    .height(50.dp)
                    .background(colorResource(id = R.color.transparent))
                    .constrainAs(button2) {
                        bottom.linkTo(parent.bottom, 16.dp)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // With start and end 16dp in from the parent and fillToConstraints, the
                        // button spans the screen width less 32dp. Its top is the edge the first
                        // button stacks above.
                        width = Dimension.fillToConstraints
                    },
                elevation = null,
                border = null,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.transparent)
                ),
                contentPadding = PaddingValues(0.dp)
            ) {
                Text(
                    text = button2Text,
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentWidth(),
                    color = colorResource(id = R.color.text_primary),
                    fontSize = 14.sp,
                    fontFamily = FontFamily.SansSerif,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    style = TextStyle(letterSpacing = 0.sp)
                )
            }
        }
    }
}
