package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * A settings row: a small title over its value (cut after maxLines). With onClick the row opens
 * something and shows an arrow at its end.
 */
@Composable
fun LabelRow(
    title: String,
    label: String,
    maxLines: Int = 1,
    onClick: (() -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.surface03))
            .clickable2(onClick)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colorResource(R.color.text04), fontSize = 12.sp)
            Text(
                text = label,
                color = colorResource(R.color.text01),
                fontSize = 16.sp,
                maxLines = maxLines,
                overflow = TextOverflow.Ellipsis
            )
        }
        if (onClick != null) {
            Image(
                painter = painterResource(R.drawable.icon_general_arrow_right_solid),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
            )
        }
    }
}
