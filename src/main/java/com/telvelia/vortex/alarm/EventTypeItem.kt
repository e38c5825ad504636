/*
 * Draws one event-type row inside a CardRow: an optional 40 dp icon, then a column holding the
 * type's name and an optional description. A resource ID of 0 means that part is absent and is
 * skipped, so only nameRes must always point to a real string.
 */
package com.telvelia.vortex.alarm

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.CardRow
import com.telvelia.vortex.main.message.MessageType

@Composable
fun LazyItemScope.EventTypeItem(type: MessageType) {
    CardRow {
        // Icon
        if (type.pickerIcon != 0) {
            // Shown only when pickerIcon is nonzero; without it, the text column still starts with
            // its 16 dp padding.
            Image(
                painter = painterResource(type.pickerIcon),
                contentDescription = "",
                modifier = Modifier
                    .width(40.dp)
                    .height(40.dp)
            )
        }
        // Text
        Column(
            modifier = Modifier
                .padding(
                    start = 16.dp
                )
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            // The name is kept to one line and ellipsized, so long names never change the row
            // height.
            Text(
                text = stringResource(id = type.nameRes),
                modifier = Modifier,
                color = colorResource(id = R.color.text02),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Zero is never a valid Android resource ID, so stringResource would fail on it;
            // skipping the Text keeps rows without a description to a single line.
            if (type.descRes != 0) {
                Text(
                    text = stringResource(id = type.descRes),
                    modifier = Modifier,
                    color = colorResource(id = R.color.text05),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
