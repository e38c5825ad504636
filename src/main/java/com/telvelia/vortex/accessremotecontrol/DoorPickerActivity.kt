/*
 * Shows a full-screen list of doors handed in by the caller and reports back which one the user
 * tapped. onCreate reads the door list and the current selection index from the launching intent,
 * then builds a Compose screen with a navigation bar above a lazy list whose rows are drawn by
 * DoorPickerItem. Tapping a row sets RESULT_OK with that row's index under "selectDoorIndex" and
 * finishes, while the navigation bar's close action finishes without calling setResult here.
 */
package com.telvelia.vortex.accessremotecontrol

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseActivity
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.main.message.DoorItem

class DoorPickerActivity : BaseActivity() {

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When isDetectCrash() reports true, onCreate stops here, so the extras are never read and
        // no content is set.
        if (isDetectCrash()) return

        // The caller must put a serializable list under "bindingDoor"; if the extra is absent, the
        // cast to a non-null ArrayList throws.
        val bindingDoor = intent.getSerializableExtra("bindingDoor") as ArrayList<DoorItem>
        // Defaults to 0, so the first door is checked when the caller omits the index; a value
        // outside the list's range checks no row.
        val selectDoorIndex = intent.getIntExtra("selectDoorIndex", 0)

        setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(R.color.surface02)),
            ) {
                NavigationBar(
                    stringResource(R.string.Select_door),
                    false,
                    closeOnClick = { finish() }
                )
                LazyColumn {
                    // The index is the door's position in the list the caller passed, so the
                    // caller can use the returned value directly on its own list; an empty list
                    // draws no rows and no top spacer.
                    itemsIndexed(bindingDoor) { index, item ->
                        // Top padding before the first door
                        if (index == 0) {
                            // The spacer is emitted inside the first item, so it scrolls away with
                            // the list.
                            Spacer(modifier = Modifier.height(56.dp))
                        }
                        DoorPickerItem(
                            item = item,
                            selected = index == selectDoorIndex,
                            onSelectedClick = {
                                setResult(RESULT_OK, Intent().apply {
                                    putExtra("selectDoorIndex", index)
                                })
                                finish()
                            }
                        )
                    }
                }
            }
        }
    }

    @Composable
    fun DoorPickerItem(
        item: DoorItem,
        selected: Boolean,
        onSelectedClick: () -> Unit,
    ) {
        // The clickable modifier covers the full 48dp row, so a tap anywhere on it selects the
        // door.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(R.color.surface03))
                .clickable(onClick = onSelectedClick)
        ) {
            val (tvAlias, iconSelected, line) = createRefs()
            Text(
                text = item.doorName,
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(tvAlias) {
                        // Linking both top and bottom to the parent centres the name vertically in
                        // the row.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, 16.dp)
                    },
                style = TextStyle(
                    color = colorResource(R.color.text01),
                    fontSize = 16.sp,
                ),
            )
            Image(
                painter = painterResource(R.drawable.ic_icon_general_check_solid),
                contentDescription = "",
                modifier = Modifier
                    .width(28.dp)
                    .height(28.dp)
                    .constrainAs(iconSelected) {
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        // Invisible rather than Gone keeps the 28dp icon laid out in every row, so
                        // only the selected row shows the check.
                        visibility = if (selected) Visibility.Visible else Visibility.Invisible
                    },
            )
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .background(colorResource(R.color.line01))
                    .constrainAs(line) {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start, 16.dp)
                        end.linkTo(parent.end, 16.dp)
                        // fillToConstraints stretches the 1dp divider between the two 16dp insets,
                        // so it spans the row width minus 32dp along the bottom edge.
                        width = Dimension.fillToConstraints
                    }
            )
        }
    }
}
