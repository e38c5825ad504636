/*
 * Builds the app's top navigation bars in Jetpack Compose: a leading close or back button, a title
 * with an optional live-hint image, and trailing content that is either one text action or a row
 * of tappable menu icons. Most wrappers delegate to NavigationBar, a 57dp ConstraintLayout whose
 * three slots sit above a 1dp divider, or to FullScreenNavigationBar, a 38dp weighted Row.
 * NavBarCloseWithSearch and NavBarTwo lay out their own Rows instead. In both shared bars a menu
 * item is drawn only when its visible flag is set. Those bars and NavBarCloseWithSearch expose
 * their test tags as resource ids on their root modifier.
 */
package com.telvelia.vortex.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.text.TitleText

/**
 * Full-screen counterpart of NavBarWithMenus: it always shows the cross icon and passes the title,
 * menu icons and optional live-hint image straight through to FullScreenNavigationBar.
 */
@Composable
fun FullScreenNavBarWithMenus(
    title: String,
    menuItems: List<MenuItem>,
    @DrawableRes iconRes: Int?,
    onClose: () -> Unit
) {
    FullScreenNavigationBar(
        title = title,
        isArrowIcon = false,
        closeOnClick = onClose,
        menuItems = menuItems,
        iconRes = iconRes
    )
}

/**
 * Lays out three children in a 38dp strip inset 60dp on each side. The close button is measured at
 * its own size, then the leftover width goes to the title row and the menu row in a 2 : 0.6 ratio,
 * so with 260dp left over the title gets 200dp and the menus 60dp. With no menu items the title
 * row is the only weighted child and takes all the leftover width.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun FullScreenNavigationBar(
    title: String,
    isArrowIcon: Boolean = false,
    closeOnClick: () -> Unit = {},
    testTag: String = "closeButton",
    menuItems: List<MenuItem> = emptyList(),
    @DrawableRes iconRes: Int? = null,
) {
    // Makes every testTag below visible to UI Automator as a resource id, not only to Compose
    // tests.
    Row(
        modifier = Modifier
            .height(38.dp)
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .background(colorResource(R.color.bars_navbar_landscape_h6))
            .padding(horizontal = 60.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // All four button colors (container, content and their disabled forms) are
            // transparent, so only the tinted icon shows. Elevation null and zero content padding
            // keep the 28dp icon centered in a 38dp button that matches the bar height.
            Button(
                onClick = closeOnClick,
                modifier = Modifier
                    .size(38.dp)
                    .testTag(testTag),
                colors = ButtonDefaults.buttonColors(
                    colorResource(R.color.transparent),
                    colorResource(R.color.transparent),
                    colorResource(R.color.transparent),
                    colorResource(R.color.transparent)
                ),
                elevation = null,
                contentPadding = PaddingValues(0.dp)

            ) {
                // isArrowIcon picks the left-arrow drawable, otherwise the cross.
                // contentDescription is null, so the icon itself gives accessibility services no
                // label.
                Icon(
                    painter = painterResource(
                        id = if (isArrowIcon) R.drawable.icon_general_left_line else R.drawable.icon_general_cross_line,
                    ), contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = colorResource(R.color.icon05)
                )
            }
        }

        Row(
            modifier = Modifier
                .padding(start = 8.dp)
                .fillMaxHeight()
                .weight(2f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Only whether iconRes is null matters here; the image drawn is always the fixed
            // live-hint drawable at 36 by 18dp.
            iconRes?.let {
                Image(
                    painter = painterResource(id = R.drawable.icon_status_hint_live_1st_line_dark),
                    contentDescription = "",
                    modifier = Modifier
                        .width(36.dp)
                        .height(18.dp)
                        .align(Alignment.CenterVertically)
                )
            }
            // fillMaxHeight followed by wrapContentHeight centers the single line vertically in
            // the 38dp row while the row itself stays top-aligned. Longer titles are cut to one
            // line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 8.dp)
                    .fillMaxHeight()
                    .wrapContentHeight(Alignment.CenterVertically),
                color = colorResource(R.color.white),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = H6
            )
        }

        // The menu row is left out entirely when the list is empty, which hands its weighted share
        // of width to the title.
        if (menuItems.isNotEmpty()) {

            Row(
                modifier = Modifier
                    .weight(0.6f),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {

                menuItems.forEach { item ->

                    if (item.visible) {
                        // Padding of 8dp plus 5dp before size gives 13dp on the start side and 5dp
                        // elsewhere, so each icon occupies 46 by 38dp and exactly fills the bar
                        // height. clickable2 and the test tag are applied after size, so they
                        // cover only the 28dp image.
                        Image(
                            painter = painterResource(id = item.id),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .padding(5.dp)
                                .size(28.dp)
                                .align(Alignment.CenterVertically)
                                .clickable2(item.onClick)
                                .testTag(item.testTag),
                            colorFilter = ColorFilter.tint(colorResource(R.color.icon05))
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws a tinted drawable as a 44dp square tap target. clickable comes before padding(8dp), so the
 * whole 44dp square responds while the image is drawn in the inner 28dp (44 minus 2 × 8). An empty
 * testTag is still applied.
 */
@Composable
fun IconButton(modifier: Modifier = Modifier, @DrawableRes id: Int, testTag: String = "", onClick: () -> Unit) {
    Image(
        painter = painterResource(id = id),
        contentDescription = "",
        modifier = modifier
            .size(44.dp)
            .clickable { onClick() }
            .padding(8.dp)
            .testTag(testTag),
        colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
    )
}

/**
 * Back-arrow variant of NavigationBar with no action. indicator controls whether the divider line
 * is colored, and testTag names the back button for tests.
 */
@Composable
fun NavBarBack(title: String, indicator: Boolean = true, testTag: String = "closeButton", onBack: () -> Unit) {
    NavigationBar(
        title,
        isArrowIcon = true,
        actionText = null,
        closeOnClick = onBack,
        indicator = indicator,
        testTag = testTag
    )
}

/**
 * Cross-icon variant that keeps every other default, so the divider is shown and the button is
 * tagged "closeButton".
 */
@Composable
fun NavBarClose(title: String, onClose: () -> Unit) {
    NavigationBar(title, isArrowIcon = false, actionText = null, closeOnClick = onClose)
}

/**
 * Stand-alone bar with a close button, title and search button. Unlike NavigationBar it has no
 * fixed height or divider, so its height comes from its content plus 6dp vertical padding, at
 * least 56dp with the 44dp buttons.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NavBarCloseWithSearch(title: String, onClose: () -> Unit, onSearch: () -> Unit) {

    Row(
        modifier = Modifier
            .background(colorResource(R.color.surface03))
            .padding(horizontal = 8.dp, vertical = 6.dp)
            .semantics { testTagsAsResourceId = true },
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        IconButton(id = R.drawable.icon_general_cross_line, testTag = "close", onClick = onClose)

        TitleText(title)

        // The weighted spacer takes the leftover width, pushing the search button to the far end
        // of the row.
        Spacer(Modifier.weight(1f))

        IconButton(id = R.drawable.icon_general_search_line, onClick = onSearch)
    }
}

/**
 * Two-line bar in a fixed 56dp row: a back arrow, then a title with a single-line, ellipsized
 * subtitle under it.
 */
@Composable
fun NavBarTwo(title: String, subtitle: String, onBack: () -> Unit) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(R.color.surface03)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Same tap-target pattern as IconButton, built inline with an extra 8dp start inset:
        // clickable covers the 44dp box and the inner padding leaves a 28dp arrow.
        Image(
            painter = painterResource(id = R.drawable.icon_general_left_line),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 8.dp)
                .width(44.dp)
                .height(44.dp)
                .clickable(onClick = onBack)
                .padding(8.dp),
            colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
        )

        Column(
            modifier = Modifier
                .padding(start = 8.dp)
                .wrapContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            TitleText(text = title)

            Text(
                text = subtitle,
                modifier = Modifier,
                color = colorResource(R.color.text04),
                fontSize = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Menu variant of NavigationBar. actionText is null, so the menu icons, not a text action, fill
 * the trailing slot.
 */
@Composable
fun NavBarWithMenus(
    title: String,
    menuItems: List<MenuItem>,
    @DrawableRes iconRes: Int?,
    onClose: () -> Unit
) {
    NavigationBar(
        title = title,
        isArrowIcon = false,
        actionText = null,
        closeOnClick = onClose,
        menuItems = menuItems,
        iconRes = iconRes
    )
}

/**
 * Main bar. The close button, title and trailing slot are each vertically centered between the top
 * of the 57dp box and the top of the 1dp divider, that is, in the upper 56dp. actionText decides
 * the trailing slot: when non-null a text button is shown and menuItems are ignored, and visible
 * menu items are drawn only when it is null.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun NavigationBar(
    title: String,
    isArrowIcon: Boolean = false,
    actionText: String? = null,
    closeOnClick: () -> Unit = {},
    actionOnClick: () -> Unit = {},
    isEnableActionClick: Boolean = false,
    indicator: Boolean = true,
    testTag: String = "closeButton",
    menuItems: List<MenuItem> = emptyList(),
    @DrawableRes iconRes: Int? = null,
) {

    ConstraintLayout(
        modifier = Modifier
            .height(57.dp)
            .fillMaxWidth()
            .semantics { testTagsAsResourceId = true }
            .background(colorResource(R.color.surface03))
    ) {

        // References for the four constrained children; each is bound to one child through
        // constrainAs below.
        val (close, content, divider, action) = createRefs()

        // Pinned to the start and centered in the 56dp above the divider, which leaves 6dp above
        // and below the 44dp button ((56 − 44) / 2).
        Button(
            onClick = closeOnClick,
            modifier = Modifier
                .width(44.dp)
                .height(44.dp)
                .testTag(testTag)
                .constrainAs(close) {
                    top.linkTo(parent.top)
                    bottom.linkTo(divider.top)
                    start.linkTo(parent.start)
                },
            colors = ButtonDefaults.buttonColors(
                colorResource(R.color.transparent),
                colorResource(R.color.transparent),
                colorResource(R.color.transparent),
                colorResource(R.color.transparent)
            ),
            elevation = null,
            contentPadding = PaddingValues(0.dp)

        ) {

            Icon(
                painter = painterResource(
                    id = if (isArrowIcon) R.drawable.icon_general_left_line else R.drawable.icon_general_cross_line,
                ), contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = colorResource(R.color.icon15)
            )
        }

        // The title spans from the close button's end to the action slot's start, and
        // fillToConstraints makes that span its width. When the trailing slot is empty it has zero
        // width, so the title reaches the parent's end.
        Row(
            modifier = Modifier
                .constrainAs(content) {
                    top.linkTo(parent.top)
                    bottom.linkTo(divider.top)
                    start.linkTo(close.end)
                    end.linkTo(action.start)
                    width = Dimension.fillToConstraints
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // As in the full-screen bar, a non-null iconRes only switches on the fixed live-hint
            // image.
            iconRes?.let {
                Image(
                    painter = painterResource(id = R.drawable.icon_status_hint_live_1st_line_dark),
                    contentDescription = "",
                    modifier = Modifier
                        .width(36.dp)
                        .height(18.dp)
                        .align(Alignment.CenterVertically)
                )
            }

            TitleText(
                text = title, modifier = Modifier
                    .testTag("title")
                    .padding(start = 8.dp)
            )
        }

        // Pinned to the end. Its width comes from its content, which in turn sets how much room
        // the title gets.
        Row(
            modifier = Modifier
                .constrainAs(action) {
                    top.linkTo(parent.top)
                    bottom.linkTo(divider.top)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // A non-null actionText always wins over menuItems, so callers that pass both get only
            // the text button.
            if (actionText != null) {

                Button(
                    onClick = actionOnClick,
                    modifier = Modifier
                        .wrapContentWidth()
                        .widthIn(min = 66.dp)
                        .height(44.dp)
                        .testTag("actionButton"),
                    enabled = isEnableActionClick,
                    colors = ButtonDefaults.buttonColors(
                        colorResource(R.color.transparent),
                        colorResource(R.color.transparent),
                        colorResource(R.color.transparent),
                        colorResource(R.color.transparent)
                    ),
                    elevation = null,
                    contentPadding = PaddingValues(0.dp)

                ) {

                    // The button's content colors are all transparent, so the text needs its own
                    // color: icon15 when clickable, text04 when disabled. In PreviewNavigationBar
                    // the default false leaves "Apply" disabled and grey.
                    Text(
                        text = actionText,
                        color = colorResource(if (isEnableActionClick) R.color.icon15 else R.color.text04)
                    )
                }
            } else if (menuItems.isNotEmpty()) {
                menuItems.forEach { item ->
                    if (item.visible) {
                        // An 8dp plus 8dp start padding and 8dp on the other sides make each icon
                        // 52 by 44dp, which fits the 56dp above the divider. As in the full-screen
                        // bar, clickable2 comes after size and so covers only the 28dp image.
                        Image(
                            painter = painterResource(id = item.id),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 8.dp)
                                .padding(8.dp)
                                .size(28.dp)
                                .align(Alignment.CenterVertically)
                                .clickable2(item.onClick)
                                .testTag(item.testTag),
                            colorFilter = ColorFilter.tint(colorResource(R.color.icon03))
                        )
                    }
                }
            }
        }

        // The divider always takes 1dp at the bottom. With indicator false it is painted
        // transparent, not removed, so the other slots keep the same 56dp band.
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .constrainAs(divider) {
                bottom.linkTo(parent.bottom)
            }
            .background(colorResource(if (indicator) R.color.line01 else R.color.transparent))
        )
    }
}

/**
 * Text-action variant whose action button is always enabled and labelled with the localized save
 * string; isArrowIcon chooses the arrow or the cross.
 */
@Composable
fun NavigationBarSave(
    title: String,
    isArrowIcon: Boolean,
    onClose: () -> Unit,
    onSave: () -> Unit
){
    NavigationBar(
        title = title,
        isArrowIcon = isArrowIcon,
        actionText = stringResource(R.string.save),
        closeOnClick = onClose,
        actionOnClick = onSave,
        isEnableActionClick = true
    )
}

/**
 * Renders the full-screen bar at 1024dp wide with two menu icons and no live-hint image; the
 * trailing lambda is an empty close handler.
 */
@Composable
@Preview(
    device = "id:Nexus 6P",
    showBackground = true,
    widthDp = 1024
)
fun PreviewFullScreenNavCloseWithMenus() {

    FullScreenNavBarWithMenus(
        title = "Group",
        menuItems = listOf(
            MenuItem(
                R.drawable.icon_general_layout_4ch_line,
                true
            ),
            MenuItem(
                R.drawable.icon_general_more_solid,
                true
            )
        ), null
    ) {}
}

/**
 * With a non-null iconRes this preview shows the live-hint image before the title.
 */
@Composable
@Preview(showBackground = true)
fun PreviewNavCloseWithMenus() {

    NavBarWithMenus(
        title = ".Sample Site East",
        menuItems = listOf(
            MenuItem(
                R.drawable.icon_general_layout_4ch_line,
                true
            ),
            MenuItem(
                R.drawable.icon_general_more_solid,
                true
            )
        ),
        iconRes = R.drawable.icon_status_hint_live_1st_line_dark
    ) {}
}

/**
 * Shows the text action in its default disabled state.
 */
@Composable
@Preview(showBackground = true)
fun PreviewNavigationBar() {
    NavigationBar(
        "Camera Information",
        actionText = "Apply"
    )
}
