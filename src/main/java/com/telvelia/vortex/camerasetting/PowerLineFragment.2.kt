package com.telvelia.vortex.camerasetting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telvelia.vortex.R

/**
 * Dims the whole screen with a spinner on top, for use while a request is in progress.
 */
@Composable
fun FullScreenLoading() {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(
                colorResource(R.color.black).copy(alpha = 0.6f)
            )
    ) {
        val (indicator) = createRefs()
        CircularProgressIndicator(
            modifier = Modifier
                .size(44.dp)
                .constrainAs(indicator) {
                    // Tying all four edges to the parent centres the 44dp spinner both ways.
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                }


            , color = colorResource(R.color.loading)
        )
    }



}
