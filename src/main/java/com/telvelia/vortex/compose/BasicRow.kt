/*
 * Builds settings-style list rows in Jetpack Compose. One is a tappable row with a title and
 * optional trailing value text, color dot and icon. The other pairs a title with a segmented icon
 * switch. When visibility is false, neither public row renders anything. Otherwise each is 48dp
 * tall on the surface03 background, with an optional 1dp divider pinned to the bottom of its
 * ConstraintLayout. The switch row keeps the selected index in a MutableState that CustomSwitch
 * reads, and a tap writes the new index there before notifying the caller.
 */
package com.telvelia.vortex.compose

import android.content.res.Configuration
import android.graphics.Canvas
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R

/**
 * Every parameter has a default so the Preview can render the row with no arguments; with all
 * defaults it shows only an empty 48dp row and its divider.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun BasicRow(
    title: String = "", description: String? = null, @ColorRes colorHint: Int? = null, @DrawableRes icon: Int? = null,
    showDivider: Boolean = true, visibility: Boolean = true, testTag: String = "",
    @ColorRes titleColor: Int = R.color.text02, @ColorRes iconTint: Int = R.color.icon02,
    enable: Boolean = true, onClick: (() -> Unit)? = null
) {
    // Returning before any layout is emitted means a hidden row takes no space at all, instead of
    // leaving a blank gap.
    if (!visibility) {
        return
    }
    // testTagsAsResourceId exposes the testTag set on the Button as an Android resource id, so UI
    // Automator tests can locate the row by it.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(colorResource(id = R.color.surface03))
        .semantics { testTagsAsResourceId = true }
    ) {
        val (buttonRef, dividerRef) = createRefs()
        // When enable is false the Button ignores taps and the whole row fades to half opacity;
        // when onClick is null a tap still reaches the Button but the safe call does nothing.
        Button(
            onClick = { onClick?.invoke() },
            modifier = Modifier
                .alpha(if (enable) 1f else 0.5f)
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.transparent))
                .constrainAs(buttonRef) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The row ends where the divider starts, and the divider is pinned to the
                    // bottom of the container; without a divider the row ends at the bottom.
                    if (showDivider) bottom.linkTo(dividerRef.top) else bottom.linkTo(parent.bottom)
                }
                .testTag(testTag),
            enabled = enable,
            colors = ButtonDefaults.buttonColors(
                containerColor = colorResource(id = R.color.transparent),
                contentColor = colorResource(id = R.color.transparent),
                disabledContainerColor = colorResource(id = R.color.transparent),
                disabledContentColor = colorResource(id = R.color.transparent)
            ),
            elevation = null,
            border = null,
            contentPadding = PaddingValues(0.dp)
        ) {
            // weight(1f) gives the title all width left over by the trailing parts, which pushes
            // the description, color dot and icon to the right edge.
            Text(
                text = title,
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp),
                color = colorResource(id = titleColor),
                fontSize = 16.sp
            )
            // A null or empty description adds nothing, so an empty string never leaves a gap in
            // the row.
            if (!description.isNullOrEmpty()) {
                Text(
                    text = description,
                    color = colorResource(id = R.color.text02),
                    fontSize = 14.sp
                )
            }
            // The 8dp spacer separates the 16dp dot from the text before it; the dot is filled
            // with the colorHint resource and clipped to a circle.
            if (colorHint != null) {
                Spacer(modifier = Modifier.width(8.dp))
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .background(colorResource(id = colorHint), CircleShape)
                )
            }
            // The icon is drawn at 24dp and tinted with iconTint regardless of the drawable's own
            // colors, with 16dp padding to the row's end.
            if (icon != null) {
                Image(
                    painter = painterResource(id = icon),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .size(24.dp),
                    colorFilter = ColorFilter.tint(colorResource(id = iconTint))
                )
            }
        }
        // The divider is added only in the same case that the button's bottom constraint links to
        // it; fillToConstraints stretches it between the parent's start and end.
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorResource(id = R.color.line01))
                    .constrainAs(dividerRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
            )
        }
    }
}

/**
 * selectedIndex defaults to state remembered inside this call, so the row keeps its own selection;
 * passing a hoisted MutableState lets the caller read or reset the choice.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun BasicRowWithCustomSwitch(
    title: String = "", switchItems: List<CustomSwitchItem> = listOf(), showDivider: Boolean = true, visibility: Boolean = true, testTag: String = "",
    selectedIndex: MutableState<Int> = remember { mutableIntStateOf(0) }, onSelectionChange: ((selectedIndex: Int, item: CustomSwitchItem) -> Unit)? = null
) {
    if (!visibility) {
        return
    }
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(colorResource(id = R.color.surface03))
        .semantics { testTagsAsResourceId = true }
    ) {
        val (rowRef, dividerRef) = createRefs()
        // This inner layout is fixed at 48dp and anchors the title 16dp from the start and the
        // switch 16dp from the end, both centered vertically.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colorResource(id = R.color.transparent))
            .constrainAs(rowRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                if (showDivider) bottom.linkTo(dividerRef.top) else bottom.linkTo(parent.bottom)
            }
        ) {
            val (titleRef, switchRef) = createRefs()
            // Reading the state through a delegate here makes this scope recompose when the index
            // changes, so CustomSwitch receives the new value.
            val selected by selectedIndex
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start, 16.dp)
                },
                color = colorResource(id = R.color.text02),
                fontSize = 16.sp
            )
            Box(modifier = Modifier.constrainAs(switchRef) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, 16.dp)
            }) {
                // The state is written before the caller's callback runs, so the callback already
                // sees the new selection in selectedIndex.
                CustomSwitch(
                    switchItems = switchItems, selectedIndex = selected, testTag = testTag,
                    onSelectionChange = { index, item ->
                        selectedIndex.value = index
                        onSelectionChange?.invoke(index, item)
                    }
                )
            }
        }
        if (showDivider) {
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorResource(id = R.color.line01))
                    .constrainAs(dividerRef) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                    }
            )
        }
    }
}

/**
 * Draws a pill-shaped segmented control. The selected item is 86dp wide and shows its icon and
 * label, while every other item is a 32dp icon-only square. The caller owns the index and passes
 * the new one back after onSelectionChange.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
private fun CustomSwitch(
    switchItems: List<CustomSwitchItem>, selectedIndex: Int, testTag: String, onSelectionChange: (selectedIndex: Int, item: CustomSwitchItem) -> Unit
) {
    val switchItemPadding = 4.dp
    val selectedItemWidth = 86.dp + switchItemPadding
    val switchItemSpacing = 4.dp
    // The width is derived so the items fit exactly. For 3 items the bar is (32+4)*2 + 90 = 162dp
    // and the switch is 166dp. The 4dp row padding on both sides leaves 158dp, which equals 86 +
    // 32 + 32 plus two 4dp spacers. For 0 items the formula gives 58dp, so only the empty rounded
    // background is drawn.
    val switchBarWidth = (32.dp + switchItemSpacing) * (switchItems.size - 1) + selectedItemWidth
    val switchWidth = 4.dp + switchBarWidth
    ConstraintLayout(modifier = Modifier
        .width(switchWidth)
        .height(40.dp)
        .background(color = colorResource(id = R.color.surface05), shape = RoundedCornerShape(8.dp))
        .semantics { testTagsAsResourceId = true }
    ) {
        if (switchItems.isNotEmpty()) {
            // The color is resolved here because colorResource is composable and cannot be called
            // inside the draw lambda below.
            val indicatorColor = colorResource(id = R.color.surface03)
            // Each unselected item takes 32dp plus 4dp spacing, so the selected one starts at 36dp * index
            val indicatorOffset by animateDpAsState(
                targetValue = 36.dp * selectedIndex, animationSpec = tween(durationMillis = 250, easing = LinearEasing),
                label = "indicator offset"
            )
            // The padding comes before drawWithContent, so drawing happens in the inner 32dp-high
            // area and the indicator's x offset is measured from the first item's left edge; index
            // 2 gives 72dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(4.dp)
                    .drawWithContent {
                        // Paint the selection indicator behind the items
                        drawWithLayer {
                            drawContent()
                            // DstOver places the rounded rect beneath whatever the layer already
                            // holds, which is the items just drawn by drawContent, so icons and
                            // label stay on top. The indicator's 86dp width matches the selected
                            // item. indicatorOffset slides linearly over 250ms, while the item
                            // widths switch at once.
                            drawRoundRect(
                                color = indicatorColor,
                                topLeft = Offset(indicatorOffset.toPx(), 0f),
                                size = Size(86.dp.toPx(), size.height),
                                cornerRadius = CornerRadius(8.dp.toPx()),
                                blendMode = BlendMode.DstOver
                            )
                        }
                    },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Spacers go only between items, giving n-1 gaps of 4dp, as the width formula
                // assumes.
                switchItems.forEachIndexed { index, item ->
                    if (index != 0) {
                        Spacer(modifier = Modifier
                            .width(4.dp)
                            .fillMaxHeight())
                    }
                    Row(
                        modifier = Modifier
                            .width(if (selectedIndex == index) 86.dp else 32.dp)
                            .height(32.dp)
                            .clickable {
                                // Tapping the item that is already selected still calls
                                // onSelectionChange with the same index.
                                onSelectionChange(index, item)
                            }
                            .testTag(testTag),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Image(
                            painter = painterResource(id = item.icon),
                            contentDescription = "",
                            modifier = Modifier
                                .width(20.dp)
                                .height(20.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(colorResource(id = R.color.icon03))
                        )
                        // Only the selected item shows its label, after a 4dp gap, and the icon
                        // and label are centered together within the 86dp width.
                        if (selectedIndex == index) {
                            Spacer(modifier = Modifier
                                .width(4.dp)
                                .fillMaxHeight())
                            Text(
                                text = item.text,
                                modifier = Modifier
                                    .wrapContentWidth()
                                    .wrapContentHeight(),
                                color = colorResource(id = R.color.text01),
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.SansSerif
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Runs block inside an offscreen layer so its blend modes combine only with what block itself
 * draws. Without the layer, a DstOver shape would go under the opaque surface05 background already
 * on the canvas and be hidden.
 */
fun ContentDrawScope.drawWithLayer(block: ContentDrawScope.() -> Unit) {
    val nativeCanvas: Canvas = drawContext.canvas.nativeCanvas
    // saveLayer with null bounds and null paint allocates a layer covering the current clip and
    // composites it back with normal alpha.
    val checkPoint = nativeCanvas.saveLayer(null, null)
    block()
    // restoreToCount pops back to exactly this layer's save count, which also undoes any saves
    // left open inside block, and composites the layer onto the canvas.
    nativeCanvas.restoreToCount(checkPoint)
}
