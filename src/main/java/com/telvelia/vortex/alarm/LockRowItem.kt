/*
 * Draws one row of a lazy list for an access-control object, with an icon chosen by object type on
 * the left and the object's name above a type label on the right. The same objectType drives both
 * when branches. Lock, primary reader and additional reader get the door icon, and the two
 * elevator reader types get the elevator icon. Any other type gets a transparent painter and an
 * empty label. Being an extension on LazyItemScope, it can only be called inside a lazy list item,
 * which it needs for animateItem.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.amplifyframework.datastore.generated.model.AccessControlObjectType
import com.telvelia.vortex.R

@Composable
fun LazyItemScope.LockRowItem(
    name: String,
    objectType: AccessControlObjectType
) {
    Row(
        modifier = Modifier
            .animateItem()
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = 8.dp, horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            modifier = Modifier
                .width(80.dp)
                .width(60.dp)
                .background(colorResource(R.color.black))
                .padding(horizontal = 20.dp, vertical = 10.dp),
            painter = when (objectType) {
                AccessControlObjectType.Lock,
                AccessControlObjectType.PrimaryReader,
                AccessControlObjectType.AdditionalReader -> {
                    painterResource(R.drawable.icon_general_door_solid)
                }

                AccessControlObjectType.ElevatorReader,
                AccessControlObjectType.AdditionalElevatorReader -> {
                    painterResource(R.drawable.icon_general_elevator_solid)
                }

                else -> {
                    // A transparent painter still occupies the fixed-width slot, so the text of
                    // unlisted types stays aligned with the other rows.
                    ColorPainter(Color.Transparent)
                }
            },
            contentDescription = ""
        )
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            // One unwrapped line with an ellipsis keeps long names from growing the row's height.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = name,
                fontSize = 17.sp,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                color = colorResource(R.color.text02)
            )
            // Each of the five known types maps to its own string, splitting door and elevator
            // readers into primary and additional. Any other type yields an empty string, but this
            // Text is still laid out.
            Text(
                modifier = Modifier.padding(start = 16.dp),
                text = when (objectType) {
                    AccessControlObjectType.Lock -> {
                        stringResource(
                            R.string.Door
                        )
                    }

                    AccessControlObjectType.PrimaryReader -> {
                        stringResource(
                            R.string.Door_Primary_card_reader
                        )
                    }

                    AccessControlObjectType.AdditionalReader -> {
                        stringResource(
                            R.string.Door_Additional_card_reader
                        )
                    }

                    AccessControlObjectType.ElevatorReader -> {
                        stringResource(
                            R.string.Elevator_Primary_card_reader
                        )
                    }

                    AccessControlObjectType.AdditionalElevatorReader -> {
                        stringResource(
                            R.string.Elevator_Additional_card_reader
                        )
                    }

                    else -> {
                        ""
                    }
                },
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1,
                color = colorResource(R.color.text05)
            )
        }
    }
}
