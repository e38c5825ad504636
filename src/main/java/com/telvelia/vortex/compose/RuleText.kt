/*
 * Renders one row of a rule checklist: a 20dp tinted icon showing the rule's state, followed by
 * its description text. The icon and tint come from three boolean states read during composition,
 * so a change to any of them recomposes the row.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

@Composable
fun RuleText(
    matchState: State<Boolean>,
    desc: String,
    isSourceEmptyState: State<Boolean>,
    isEditingSourceState: State<Boolean>
) {
    // The order of checks matters. An empty source always shows the neutral dot, even when
    // matchState is true. A match outranks editing. Only a non-empty, unmatched source that is not
    // being edited shows ic_clear in icon12. Example: empty=false, match=false, editing=true gives
    // the dot in icon03.
    val res = if (isSourceEmptyState.value)
        Pair(R.drawable.icon_general_dot_solid, R.color.icon03)
    else
        if (matchState.value)
            Pair(R.drawable.ic_icon_general_check_solid, R.color.icon13)
        else
            if (isEditingSourceState.value)
                Pair(R.drawable.icon_general_dot_solid, R.color.icon03)
            else
                Pair(R.drawable.ic_clear, R.color.icon12)

    val icon = res.first
    val tintColor = res.second
    Row(
        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            modifier = Modifier.size(20.dp),
            painter = painterResource(icon),
            contentDescription = "",
            colorFilter = ColorFilter.tint(colorResource(tintColor)),
        )

        // The description keeps the same colour and size in every state, so only the icon signals
        // the rule's status.
        Text(modifier = Modifier.padding(start = 10.dp), text = desc, fontSize = 12.sp, color = colorResource(R.color.text02))
    }
}
