/*
 * Wraps the Material FilterChip in a fixed app style: a 6dp rounded shape, colour resources that
 * change background and text colour with selection, and a centred 14sp label. The caller holds the
 * selected state and supplies the click action.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The opt-in is required because the Material FilterChip is marked as an experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun FilterChip(selected: Boolean, label: String, onClick: () -> Unit) {
    // This resolves to the Material FilterChip, not to itself, because the named enabled, shape
    // and colors arguments and the trailing content lambda fit only the library's signature.
    FilterChip(
        selected = selected,
        onClick = onClick, enabled = true, shape = RoundedCornerShape(6.dp),
        colors = ChipDefaults.filterChipColors(
            backgroundColor = colorResource(id = R.color.surface05),
            contentColor = colorResource(id = R.color.text02),
            selectedBackgroundColor = colorResource(id = R.color.surface19),
            selectedContentColor = colorResource(id = R.color.text14)
        )
    ) {
        // Vertical padding of 8dp and a 36dp minimum width keep the chip from getting too small
        // when the label is short.
        Text(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 8.dp)
                .defaultMinSize(minWidth = 36.dp),
            text = label,
            fontSize = 14.sp,
            fontWeight = FontWeight.W500,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = (1.25).sp,
            textAlign = TextAlign.Center
        )
    }
}
