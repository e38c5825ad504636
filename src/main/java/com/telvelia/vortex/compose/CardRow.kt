/*
 * Wraps caller content in a rounded, surface-colored card row for a lazy list. Because it is an
 * extension on LazyItemScope, it can use animateItem, which also means it can only be called from
 * within a lazy list item.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun LazyItemScope.CardRow(
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit

) {
    // Modifier order sets the geometry. The first padding is a 16dp side margin outside the card
    // background, and the last is a 16dp inner inset. Because the 72dp minimum is applied first,
    // the content gets at least 72 - 32 = 40dp of height.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 72.dp)
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .background(
                color = colorResource(R.color.surface03),
                shape = RoundedCornerShape(size = 8.dp)
            )
            .clickable2(onClick)
            .animateItem()
            .padding(16.dp),


    ) {
        content()
    }
}
