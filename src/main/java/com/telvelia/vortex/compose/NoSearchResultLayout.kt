/*
 * Shows an empty-search state: an illustration stacked above a centered message, laid out with
 * ConstraintLayout across all the available space. Both children are placed only through
 * references created in the layout scope, and the text's position depends on the image's.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telvelia.vortex.R

@Composable
fun NoSearchResult() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // Each reference is bound to one child through constrainAs, and the text refers to the
        // image's reference, so both are created together before either child is declared.
        val (noResultImage, noResultText) = createRefs()
        Image(
            painter = painterResource(R.drawable.illustration_search_failed_dark),
            contentDescription = "",
            modifier = Modifier
                .size(100.dp)
                .constrainAs(noResultImage) {
                    // Linking both start and end to the parent centers the 100dp image
                    // horizontally, while the 36dp top margin holds it off the top edge.
                    top.linkTo(parent.top, margin = (36).dp)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(noResultText.top)
                },
        )

        Text(
            text = stringResource(id = R.string.No_search_results),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(noResultText) {
                    // The text has no bottom constraint, so it sits right under the image at its
                    // own wrapped width, centered by its start and end links.
                    top.linkTo(noResultImage.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            color = colorResource(id = R.color.text01),
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
        )
    }
}
