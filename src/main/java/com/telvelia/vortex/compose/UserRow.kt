/*
 * Renders one user as a fixed-height list row: a colored circle with the user's initial on the
 * left, then the display name above the email. Colors come from app resources, except the avatar's
 * fixed ones.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.common.UserInfo

/**
 * Holds no state; it reads only initialLetter, userNameEx and email from the given UserInfo.
 */
@Composable
fun UserRow(user: UserInfo) {
    // Background is applied before padding, so it covers the full 72dp. The 16dp padding on every
    // side leaves 72 - 32 = 40dp of content height, which is the avatar's size.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .background(colorResource(R.color.surface03))
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A fixed 40dp circle; contentAlignment centers the letter both ways.
        Box(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .width(40.dp)
                .height(40.dp)
                .background(Color(0xFF60DAE7), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // 顯示首字母
            Text(
                text = user.initialLetter,
                color = Color(0x80000000),
                fontSize = 20.sp
            )
        }
        // fillMaxSize lets the column take the remaining width and the 40dp height, so Center
        // places both lines in the vertical middle.
        Column(
            modifier = Modifier
                .padding(start = 16.dp) // 左侧间距
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // A long name is cut to one line ending in an ellipsis.
            Text(
                text = user.userNameEx,
                color = colorResource(R.color.text01),
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Text(
                text = user.email,
                color = colorResource(R.color.text05),
                fontSize = 12.sp
            )
        }
    }
}
