/*
 * Shows a full-screen busy or success overlay driven by two Boolean states the caller owns.
 * Reading progressing and showSuccess during composition means flipping either value recomposes
 * this view. While either flag is true a tinted layer covers the screen. A white spinner, or the
 * image from drawableId with the caption from stringId beneath it, is centred on that layer. If
 * both flags are true, the spinner and the image are drawn at the same centre.
 */
package com.telvelia.vortex.compose.progress

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telvelia.vortex.R

@Composable
fun ProgressIndicator(
    progressing: MutableState<Boolean>,
    showSuccess: MutableState<Boolean>,
    drawableId: Int,
    stringId: Int)
{
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .fillMaxHeight())
    {
        // Refs are created on every composition, but a ref only positions something once a child
        // is constrained to it.
        val(
            progressRef,
            successRef,
            textRef) = createRefs()

        // The overlay is emitted first, so the spinner, image and caption are drawn above it.
        if (progressing.value || showSuccess.value)
        {
            // Full-screen tinted overlay shown behind the indicator
            Box(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.block_view))
                .clickable(false)
                {
                })
        }


        if (progressing.value)
        {
            // Calling it without a progress value makes the spinner indeterminate, so it keeps
            // turning until progressing becomes false.
            CircularProgressIndicator(modifier = Modifier
                .width(44.dp)
                .height(44.dp)
                .constrainAs(progressRef)
                {
                    // Linking all four edges to the parent centres the 44 dp spinner both ways.
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                }, color = colorResource(id = R.color.white))
        }

        if (showSuccess.value)
        {
            // A null contentDescription leaves the image without a label for accessibility
            // services. The caption text carries the message instead.
            Image(painter = painterResource(id = drawableId),
                contentDescription = null,
                modifier = Modifier
                    .width(75.dp)
                    .height(75.dp)
                    .constrainAs(successRef)
                    {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                    })

            // The string is looked up from stringId on each composition, so a new id takes effect
            // on the next recomposition.
            val text = stringResource(id = stringId)
            Text(text = text, modifier = Modifier
                .wrapContentWidth()
                .wrapContentHeight()
                .constrainAs(textRef)
                {
                    // The caption's position depends on successRef, so the two must stay in the
                    // same branch. It sits 13 dp below the image's bottom, with start and end
                    // links centring it horizontally.
                    top.linkTo(successRef.bottom, 13.dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }, textAlign = TextAlign.Center, style = TextStyle(
                color = colorResource(id = R.color.text_success),
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif
            ))

        }
    }
}
