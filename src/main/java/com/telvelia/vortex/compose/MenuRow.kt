/*
 * Two composable menu rows share one layout: an outer ConstraintLayout stacks a 48dp content row
 * above an optional 1dp divider pinned to the bottom. MenuRow wraps its content in a flat,
 * transparent Button. The whole row takes the click, and selection changes the colours of the text
 * and icon. Its trailing slot holds either an icon or a round colour swatch. MenuRowWithSwitch has
 * a leading icon, the text and a trailing Switch. The switch only shows checkedState.value and
 * reports toggles through onCheckedChange, so the caller must update that state for the switch to
 * move.
 */
package com.telvelia.vortex.compose

import android.content.res.Configuration
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R

/**
 * Every parameter has a default, so the preview can render this with no arguments. With the
 * defaults it draws a selected, empty-text row with a divider. A null onClick still leaves a
 * clickable button; pressing it just does nothing.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun MenuRow(
    @DrawableRes imageResourceId: Int? = null,
    @ColorRes colorResourceId: Int? = null,
    description: String = "",
    isSelected: Boolean = true,
    showDivider: Boolean = true,
    @ColorRes specialColorResId: Int? = null,
    testTag: String = "",
    onClick: (() -> Unit)? = null,
) {

    // testTagsAsResourceId makes the testTag set on the text further down visible as a resource id
    // to UI automation outside Compose tests.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(colorResource(id = R.color.drop_surface01))
        .semantics { testTagsAsResourceId = true }) {
        val (constrainBtnRef, divRef) = createRefs()

        // Elevation is null, the background is transparent and the content padding is zero. This
        // lets the inner ConstraintLayout control all spacing, while the Button only adds the
        // click handling and the fixed 48dp height.
        Button(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colorResource(id = R.color.transparent))
            .constrainAs(constrainBtnRef) {
                top.linkTo(parent.top)
                bottom.linkTo(divRef.top)
            },
            onClick = { onClick?.invoke() },
            elevation = null,
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(id = R.color.transparent)),
            contentPadding = PaddingValues(0.dp))
        {
            ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                val (iconRef, textRef, checkRef) = createRefs()
                // The icon is anchored to the row's end, not its start. Its 16dp padding on each
                // side plus its 24dp size take up a 56dp slot at the end of the row.
                if (imageResourceId != null) {
                    Icon(
                        modifier = Modifier
                            .padding(start = 16.dp, end = 16.dp)
                            .size(24.dp)
                            .constrainAs(iconRef) {
                                end.linkTo(parent.end)
                                top.linkTo(parent.top)
                                bottom.linkTo(parent.bottom)
                            },
                        imageVector = ImageVector.vectorResource(id = imageResourceId),
                        contentDescription = "",
                        tint = if (isSelected) colorResource(id = R.color.selected) else colorResource(id = R.color.unselect)
                    )
                }
                // Selected text uses specialColorResId when one is given and falls back to primary
                // otherwise. Unselected text always uses onDisable and ignores specialColorResId.
                // For example, isSelected = false with a special colour still gives onDisable.
                Text(
                    text = description,
                    style = MaterialTheme.typography.body1,
                    color = if (isSelected) specialColorResId?.let { colorResource(id = it) }
                        ?: colorResource(id = R.color.primary) else colorResource(id = R.color.onDisable),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    modifier = Modifier
                        .constrainAs(textRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            // The text is stretched up to the icon or swatch at the row's end, or
                            // to the row's end with a 16dp margin (checkRef has no composable to
                            // end against).
                            width = Dimension.fillToConstraints
                            // The end padding on the text changes with the icon. Without an icon
                            // the text keeps its own 16dp end padding on top of the 16dp margin.
                            // With an icon that padding is 0, because the icon's 16dp start
                            // padding already keeps a gap.
                            end.linkTo(if (imageResourceId != null || colorResourceId != null) iconRef.start else parent.end, margin = 16.dp)
                        }.padding(start = 16.dp, end = if (imageResourceId == null) 16.dp else 0.dp, top = 12.dp, bottom = 12.dp)
                        .semantics { this.testTag = testTag })
                // The swatch reuses iconRef, so the text's end constraint lines up against it just
                // as it would against an icon. Unlike the icon, it is held 16dp from the end by a
                // margin rather than by padding. Its border is 1dp only when the colour is grey_5
                // and 0dp for every other colour.
                if (colorResourceId != null) Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .constrainAs(iconRef) {
                            end.linkTo(parent.end, 16.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .background(colorResource(id = colorResourceId))
                        .border(width = if (colorResourceId == R.color.grey_5) 1.dp else 0.dp,
                            color = colorResource(id = R.color.disable),
                            shape = CircleShape)
                )
            }
        }
        // When showDivider is false, nothing is drawn below the button. When it is true, the
        // divider is linked at both sides so it spans the full width, and it is pinned to the
        // bottom under the content row.
        if (showDivider) Spacer(modifier = Modifier
            .height(1.dp)
            .background(colorResource(id = R.color.line01))
            .constrainAs(divRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            })
    }
}

/**
 * The Switch inside is the only interactive element here; the row itself is not clickable. If
 * onCheckedChange is null, Material's Switch is not interactive and only shows the state.
 */
@Composable
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
fun MenuRowWithSwitch(
    @DrawableRes imageResourceId: Int? = null,
    description: String = "",
    checkedState: State<Boolean> = mutableStateOf(false),
    showDivider: Boolean = true,
    @ColorRes backgroundResId: Int = R.color.surface03,
    onCheckedChange: ((Boolean) -> Unit)? = null,
) {

    // The background comes from the backgroundResId parameter, which defaults to surface03.
    // MenuRow instead always uses drop_surface01.
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(colorResource(id = backgroundResId))) {
        val (constrainBtnRef, divRef) = createRefs()
        // This is a plain ConstraintLayout at a fixed 48dp height, not a Button, so tapping the
        // text does not toggle the switch.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colorResource(id = R.color.transparent))
            .constrainAs(constrainBtnRef) {
                top.linkTo(parent.top)
                bottom.linkTo(divRef.top)
            }) {
            val (iconRef, textRef, switchRef) = createRefs()

            if (imageResourceId != null) {
                // Here the icon is anchored at the row's start, the opposite side from MenuRow's.
                // It is always tinted white, whatever the switch state.
                Icon(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, top = 0.dp, bottom = 0.dp)
                        .size(24.dp)
                        .constrainAs(iconRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    imageVector = ImageVector.vectorResource(id = imageResourceId),
                    contentDescription = "",
                    tint = Color.White
                )
            }
            Text(description,
                style = MaterialTheme.typography.body1,
                color = colorResource(id = R.color.primary),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                modifier = Modifier
                    .constrainAs(textRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Without an icon, the text starts at the parent with 16dp of its own
                        // padding. With an icon, it starts at the icon's end with no padding,
                        // because the icon's 16dp end padding already gives the gap.
                        if (imageResourceId == null) start.linkTo(parent.start) else start.linkTo(iconRef.end)
                        // The text stretches up to the switch and reserves 12dp of end padding.
                        // Together with the switch's 36dp start padding, this leaves a 48dp gap
                        // before the switch thumb.
                        end.linkTo(switchRef.start)
                        width = Dimension.fillToConstraints
                    }
                    .padding(start = if (imageResourceId == null) 16.dp else 0.dp, end = 12.dp, top = 12.dp, bottom = 12.dp))
            // The checked and unchecked colours both use the same colour for thumb and track. Only
            // the track alpha differs, 0.5 when checked and 0.3 when unchecked, which keeps the
            // track visibly lighter than the thumb.
            Switch(checked = checkedState.value,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(id = R.color.selected),
                    checkedTrackColor = colorResource(id = R.color.selected),
                    checkedTrackAlpha = 0.5f,
                    uncheckedTrackAlpha = 0.3f,
                    uncheckedThumbColor = colorResource(id = R.color.primary),
                    uncheckedTrackColor = colorResource(id = R.color.primary)),
                modifier = Modifier
                    .height(48.dp)
                    .constrainAs(switchRef) {
                        end.linkTo(parent.end)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .padding(start = 36.dp, end = 16.dp, top = 0.dp, bottom = 0.dp))
        }
        // This divider works exactly like MenuRow's: it spans the full width, sits at the bottom
        // and is drawn only when showDivider is true.
        if (showDivider) Spacer(modifier = Modifier
            .height(1.dp)
            .background(colorResource(id = R.color.line01))
            .constrainAs(divRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
            })
    }
}
