/*
 * Draws the 28dp back-arrow icon, tinted with the icon15 color, inside a ConstraintLayout, and
 * registers it under the caller's leftImage reference using SearchBackIconConstraint. Passing that
 * same leftImage to SearchFieldConstraint places the search field after the icon.
 */
package com.telvelia.vortex.main.search

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.telvelia.vortex.R

@Composable
fun ConstraintLayoutScope.SearchBackIcon(
    onHelpersChanged: () -> Unit,
    leftImage: ConstrainedLayoutReference
){
    // Clears the scope's stored constraint state first, as each search composable here does.
    reset()

    // constrainAs binds this 28dp icon to leftImage, so constraints linked to that reference
    // follow the icon's box.
    Image(painter = painterResource(id = R.drawable.icon_general_left_line),
        contentDescription = "",
        modifier = Modifier
            .size(28.dp, 28.dp)
            .constrainAs(leftImage,SearchBackIconConstraint),
        colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
    )
}
