/*
 * Draws a horizontal row of page dots. The dot at currentItem takes the active color and every
 * other dot the inactive one. PagerIndicator sizes a LazyRow to show indicatorCount dots but fills
 * it with all itemCount dots, and scrolls the current dot toward the center whenever currentItem
 * changes. indicatorItems shrinks the outer dots of a five-wide window, and PagerIndicatorBar
 * centers a default-styled indicator.
 */
package com.telvelia.vortex.multichannelv2.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.telvelia.vortex.R

/**
 * A tap reports the tapped dot's index through onClick. With onClick null the dots take no clicks.
 */
@Composable
fun PagerIndicator(
    modifier: Modifier = Modifier,
    itemCount: Int,
    currentItem: Int,
    indicatorCount: Int,
    indicatorSize: Dp = 8.dp,
    indicatorShape: Shape = CircleShape,
    space: Dp = 8.dp,
    activeColor: Color = colorResource(R.color.primary),
    inActiveColor: Color = colorResource(R.color.icon14),
    onClick: ((Int) -> Unit)? = null,
) {

    val state = rememberLazyListState()
    val indicatorsWidth = indicatorCount * indicatorSize
    // Fixing the row to this width limits the viewport to indicatorCount dots: 5 dots of 8dp with
    // 8dp gaps give 40 + 32 = 72dp.
    val totalWidth = indicatorsWidth + (indicatorCount - 1) * space
    val widthInPx = with(LocalDensity.current) { indicatorSize.toPx() }

    LaunchedEffect(key1 = currentItem) {
        val viewportWidth = state.layoutInfo.viewportSize.width
        // The negative offset moves the item's left edge half a viewport minus half a dot from the
        // left, so the item is centered. At density 2, a 72dp viewport is 144px and a dot is 16px,
        // so the offset is 8 - 72 = -64px. Near either end the list cannot scroll past its bounds.
        state.animateScrollToItem(
            index = currentItem,
            scrollOffset = (widthInPx / 2 - viewportWidth / 2).toInt()
        )

    }

    LazyRow(
        modifier = modifier.width(totalWidth),
        state = state,
        contentPadding = PaddingValues(vertical = space),
        horizontalArrangement = Arrangement.spacedBy(space)
    ) {

        indicatorItems(
            itemCount = itemCount,
            currentItem = currentItem,
            indicatorShape = indicatorShape,
            activeColor = activeColor,
            inActiveColor = inActiveColor,
            indicatorSize = indicatorSize,
            onClick = onClick
        )
    }
}

@Composable
fun PagerIndicatorBar(
    modifier: Modifier = Modifier,
    itemCount: Int,
    currentItem: Int,
    indicatorCount: Int,
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Center alignment on the child overrides the Box's TopStart, and no click handler is
        // passed.
        PagerIndicator(
            modifier = Modifier.align(Alignment.Center),
            itemCount = itemCount,
            currentItem = currentItem,
            indicatorCount = indicatorCount
        )
    }
}

private fun LazyListScope.indicatorItems(
    itemCount: Int,
    currentItem: Int,
    indicatorShape: Shape,
    activeColor: Color,
    inActiveColor: Color,
    indicatorSize: Dp,
    onClick: ((Int) -> Unit)?
) {
    // With more than 5 items, the unselected items at the edges of the
    // visible window are drawn at half size.
    items(
        count = itemCount,
    ) { index ->

        val isSelected = index == currentItem

        // The window is 0..4 while currentItem is at most 2, the last five indices once
        // currentItem is within three of the end, and otherwise currentItem-2..currentItem+2. For
        // itemCount 10, currentItem 5 gives edges 3 and 7, and currentItem 8 gives edges 5 and 9.
        val isLeftEdgeItem = itemCount > 5 && (
            (currentItem <= 2 && index == 0)
                || (currentItem >= itemCount - 3 && index == itemCount - 5)
                || (currentItem > 2 && currentItem < itemCount - 3 && index == currentItem - 2)
            )

        val isRightEdgeItem = itemCount > 5 && (
            (currentItem <= 2 && index == 4)
                || (currentItem >= itemCount - 3 && index == itemCount - 1)
                || (currentItem > 2 && currentItem < itemCount - 3 && index == currentItem + 2)
            )

        Box(
            modifier = Modifier
                .graphicsLayer {
                    // Scaling in the graphics layer shrinks only the drawing, so layout slots and
                    // gaps stay at indicatorSize. The selected dot keeps full size even at an
                    // edge.
                    val scale = if (!isSelected && (isLeftEdgeItem || isRightEdgeItem)) .5f else 1f
                    scaleX = scale
                    scaleY = scale
                }
                .clip(indicatorShape)
                .size(indicatorSize)
                .background(
                    color = if (isSelected) activeColor else inActiveColor,
                    shape = indicatorShape
                )
                .then(if (onClick != null) Modifier.clickable { onClick(index) } else Modifier)
        )
    }
}
