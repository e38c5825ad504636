package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import com.telvelia.vortex.R

/**
 * Row showing a search result text on the left and an optional action
 * button on the right.
 */
@Composable
fun SearchResultAndButtonRow(
	// external label shown on the left
	searchResult: String,
	showSearchResult: Boolean = true,
	showSearchButton: Boolean = true,
	onClick: () -> Unit = {}
) {
	val bg = colorResource(id = R.color.surface02)

	// Fixed 56dp row. Both children link top and bottom to the parent, so each sits vertically
	// centred whatever its own height.
	ConstraintLayout(modifier = Modifier
		.fillMaxWidth()
		.height(56.dp)
		.background(bg)
	) {
		// create references so constraints can be applied to the two children
		val (resultText, searchButton) = createRefs()

		// Each child is optional and constrained only to the parent, never to the other, so hiding
		// one leaves the other in place.
		if (showSearchResult) {
			// left region: external search result text only
			Text(
				text = searchResult,
				color = colorResource(id = R.color.text05),
				fontSize = 14.sp,
				fontWeight = FontWeight.Medium,
				fontFamily = FontFamily.SansSerif,
				modifier = Modifier
					.wrapContentHeight()
					.wrapContentWidth()
					.constrainAs(resultText) {
						// constraints in dp
						top.linkTo(parent.top)
						bottom.linkTo(parent.bottom)
						// 16dp inset from the start edge, matched by the button's end margin.
						start.linkTo(parent.start, margin = 16.dp)
					}
			)
		}

		if (showSearchButton) {
			// action button aligned with row (right side)
			Button(
				onClick = { onClick() },
				modifier = Modifier
					.wrapContentWidth()
					.height(36.dp)
					.background(colorResource(id = R.color.transparent))
					.constrainAs(searchButton) {
						// constraints in dp
						top.linkTo(parent.top)
						bottom.linkTo(parent.bottom)
						end.linkTo(parent.end, margin = 16.dp)
					},
				elevation = null,
				border = null,
				colors = ButtonDefaults.buttonColors(
					backgroundColor = colorResource(id = R.color.transparent)
				),
				contentPadding = PaddingValues(0.dp)
			) {
				// With empty content and zero padding, the button's width comes from the Material
				// Button's own minimum size.
				Spacer(modifier = Modifier)
			}
		}
	}
}
