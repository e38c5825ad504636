/*
 * Draws a full-width primary button whose label, colors, click handling and spinner all come from
 * one status value. The outer ConstraintLayout fixes the row at 50dp high with 16dp side padding
 * and stretches the Button across it. Inside the Button, a second ConstraintLayout centers a
 * one-line label and pins a 24dp progress indicator near the right edge. Every derived value is
 * recomputed from status on each recomposition, so callers change the button only by passing a new
 * status.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.telvelia.vortex.R

@Composable
fun PrimaryLoadingButton(
    text: String,
    loadingText: String,
    status: PrimaryLoadingButtonStatus,
    onClick: (() -> Unit)? = null,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp),
    ) {
        val (btnRef, unlockTextRef, loadingRef) = createRefs()

        // This shadows the text parameter: LOADING shows loadingText, while NORMAL and DISABLED
        // show the caller's text.
        val text = when (status) {
            PrimaryLoadingButtonStatus.DISABLED,
            PrimaryLoadingButtonStatus.NORMAL,
            -> text
            PrimaryLoadingButtonStatus.LOADING -> loadingText
        }
        val isLoading = when (status) {
            PrimaryLoadingButtonStatus.DISABLED,
            PrimaryLoadingButtonStatus.NORMAL,
            -> false
            PrimaryLoadingButtonStatus.LOADING -> true
        }
        // Button is never given enabled = false, so it stays pressable in every state; this flag
        // is checked inside onClick and drops clicks unless status is NORMAL.
        val isEnabled = when (status) {
            PrimaryLoadingButtonStatus.NORMAL -> true
            PrimaryLoadingButtonStatus.DISABLED,
            PrimaryLoadingButtonStatus.LOADING,
            -> false
        }
        // LOADING reuses NORMAL's text and background colors, so entering LOADING changes only the
        // label and spinner; DISABLED switches both colors to other resources.
        val textColor = when (status) {
            PrimaryLoadingButtonStatus.NORMAL -> colorResource(id = R.color.text09)
            PrimaryLoadingButtonStatus.DISABLED -> colorResource(id = R.color.text07)
            PrimaryLoadingButtonStatus.LOADING -> colorResource(id = R.color.text09)
        }
        val buttonColor = when (status) {
            PrimaryLoadingButtonStatus.NORMAL -> colorResource(id = R.color.primary)
            PrimaryLoadingButtonStatus.DISABLED -> colorResource(id = R.color.surface06)
            PrimaryLoadingButtonStatus.LOADING -> colorResource(id = R.color.primary)
        }
        Button(
            modifier = Modifier
                .height(50.dp)
                .constrainAs(btnRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // fillToConstraints stretches the width between the parent's start and end, so
                    // the button spans the whole padded row.
                    width = Dimension.fillToConstraints
                },
            onClick = {
                if (isEnabled) {
                    // If onClick is null, a click in NORMAL does nothing.
                    onClick?.let { it() }
                }
            },
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = buttonColor,
            ),
        ) {
            /** unlock text */
            ConstraintLayout(
                modifier = Modifier.fillMaxSize(),
            ) {
                Text(
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentHeight()
                        .constrainAs(unlockTextRef) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                            // With all four sides linked to the parent, the label is centered both
                            // ways inside the button.
                            bottom.linkTo(parent.bottom)
                        },
                    text = text,
                    color = textColor,
                    fontSize = 14.sp,
                    /** font weight : medium */
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    maxLines = 1,
                )
                CircularProgressIndicator(
                    modifier = Modifier
                        .size(24.dp)
                        .constrainAs(loadingRef) {
                            // The spinner is vertically centered, and its end sits 16dp in from
                            // the right edge.
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            end.linkTo(parent.end, 16.dp)
                            // Invisible keeps the spinner measured and placed but not drawn. The
                            // label is constrained only to the parent, so showing or hiding the
                            // spinner never moves the text.
                            visibility = if (isLoading) Visibility.Visible else Visibility.Invisible
                        },
                    color = colorResource(id = R.color.white),
                )
            }
        }
    }
}
