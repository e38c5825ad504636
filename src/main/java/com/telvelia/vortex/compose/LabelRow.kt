/*
 * Draws a full-width column in the surface03 colour with a 12 sp title over a 16 sp value, 8 dp
 * apart, and an ellipsis wherever the value runs past maxLines.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * A title over a value, as InformationRow shows them; the value keeps up to maxLines lines, and
 * with onClick the whole row is a button.
 */
@Composable
fun LabelRow(title: String, label: String, maxLines: Int = 1, onClick: (() -> Unit)? = null) {
    // clickable comes before padding, so the whole row takes taps, its 16 dp inset included; with
    // onClick null, no click handling or click semantics are added.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.surface03))
            .let { if (onClick != null) it.clickable(onClick = onClick) else it }
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(title, color = colorResource(R.color.text04), fontSize = 12.sp)
        // For example, maxLines = 2 wraps the value onto two lines and ends the second with an
        // ellipsis.
        Text(
            label,
            color = colorResource(R.color.text02),
            fontSize = 16.sp,
            maxLines = maxLines,
            overflow = TextOverflow.Ellipsis
        )
    }
}
