/*
 * Composes a row's children inside a ConstraintLayoutScope supplied by the caller: a title at the
 * start, then a description, color hint and icon, each composed only when its value is non-null.
 * The instance is itself the composable lambda. Each child uses a BasicRow constraint block, and
 * the description and hint blocks check icon to choose their end anchor. The scope's helpers hash
 * is sampled before reset and compared afterwards, and onHelpersChanged fires only when it
 * differs.
 */
package com.telvelia.vortex.compose

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R

/**
 * Content of the basic row: the title, an optional description, an optional color hint and an optional icon.
 */
internal class BasicRowContent(
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,

    private val titleColor: Int,
    private val title: String,

    private val description: String?,

    @DrawableRes
    private val icon: Int?,

    @ColorRes
    private val colorHint: Int?,

    @ColorRes
    private val iconTint: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Sampled before reset so the check at the end can tell whether composing these children
        // changed the scope's helpers.
        val helpersHashCode = scope.helpersHashCode

        scope.reset()

        // All four references are created on every call, even for absent items, because the
        // description and hint blocks take iconImage as an argument and link to it only when icon
        // is non-null.
        val (titleText, descriptionText, colorHintRef, iconImage) = scope.createRefs()

        Text(
            text = title,
            modifier = with(scope) {
                Modifier.wrapContentWidth().wrapContentHeight().constrainAs(
                    ref = titleText,
                    constrainBlock = BasicRowStartConstraints,
                )
            },
            color = colorResource(titleColor),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            style = TextStyle(letterSpacing = 0.sp),
        )

        description?.let {
            Text(
                text = description,
                modifier = with(scope) {
                    // There is no fixed width here because the constraint block sets
                    // fillToConstraints, so the text gets the span between title and icon or
                    // parent end and ellipsizes on one line past it.
                    Modifier.wrapContentHeight().constrainAs(
                        ref = descriptionText,
                        constrainBlock = remember(titleText, icon, iconImage) {
                            // Because the block is remembered on these keys, it is rebuilt only
                            // when the title reference, icon or icon reference changes.
                            BasicRowTitleConstraints(titleText, icon, iconImage)
                        },
                    )
                },
                color = colorResource(R.color.text04),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(letterSpacing = 0.sp),
            )
        }

        colorHint?.let {
            Box(
                modifier = with(scope) {
                    // This is a 28dp slot with the dot centered in it. With an icon, the slot ends
                    // 16dp before the icon, so its right edge sits 16 + 24 + 16 = 56dp from the
                    // row's end; without one, it sits 16dp from the end.
                    Modifier.width(28.dp).height(28.dp).constrainAs(
                        ref = colorHintRef,
                        constrainBlock = remember(icon, iconImage) {
                            BasicRowIconConstraints(icon, iconImage)
                        },
                    )
                },
                contentAlignment = Alignment.Center,
            ) {
                // A 12dp circle filled with colorHint and ringed by a 1dp outline01 border.
                Box(
                    modifier = Modifier.width(12.dp).height(12.dp)
                        .border(width = 1.dp, color = colorResource(R.color.outline01), shape = CircleShape)
                        .background(color = colorResource(colorHint), shape = CircleShape),
                )
            }
        }

        icon?.let {
            Image(
                painter = painterResource(icon),
                contentDescription = "",
                modifier = with(scope) {
                    // A fixed 24dp square at the row's end; the icon is fit inside and tinted with
                    // iconTint.
                    Modifier.width(24.dp).height(24.dp).constrainAs(
                        ref = iconImage,
                        constrainBlock = BasicRowEndConstraints,
                    )
                },
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(colorResource(iconTint)),
            )
        }

        if (scope.helpersHashCode != helpersHashCode) {
            onHelpersChanged()
        }
    }
}
