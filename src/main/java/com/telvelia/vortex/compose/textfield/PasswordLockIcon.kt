/*
 * Shows the solid lock drawable as a fixed-size image. It takes no parameters, so every call looks
 * the same.
 */
package com.telvelia.vortex.compose.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.telvelia.vortex.R

@Composable
fun PasswordLockIcon() {
    // Width and height are both 28 dp, so the drawable is fitted into that square whatever its own
    // size.
    Image(
        painter = painterResource(R.drawable.icon_general_lock_solid),
        contentDescription = "",
        modifier = Modifier
            .width(28.dp)
            .height(28.dp)
    )
}
