package com.telvelia.vortex.alarm

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * The first row of an expanded group in the read-only source list: every source that follows
 * belongs to the alarm, shown as a checked, disabled "All" box.
 */
@Composable
fun CheckAllItem() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(colorResource(R.color.surface03))
            .padding(horizontal = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Checkbox(checked = true, onCheckedChange = null, enabled = false)
        Text(stringResource(R.string.All), color = colorResource(R.color.text02), fontSize = 16.sp)
    }
}

/** The gap after an expanded group. */
@Composable
fun GroupDivider() {
    Spacer(modifier = Modifier.height(16.dp))
}
