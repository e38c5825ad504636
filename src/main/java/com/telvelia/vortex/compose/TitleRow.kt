/*
 * Shows a single section heading: a full-width 14sp medium-weight label in the text05 colour,
 * padded 16dp at the sides, 24dp above and 8dp below. When it is not visible it emits nothing, so
 * it takes up no space in the layout.
 */
package com.telvelia.vortex.compose

import android.content.res.Configuration
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * Both parameters have defaults, which lets the two preview annotations render it without
 * arguments: once in the light UI mode and once in the night mode.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Preview(showBackground = true)
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun TitleRow(title: String = "", visible: Boolean = true) {
    // Hiding skips the Text entirely instead of making it transparent, so the surrounding layout
    // closes up.
    if (visible) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 8.dp)
                .semantics {
                    // Exposes test tags in this node's subtree as resource ids, which is why the
                    // experimental opt-in is required.
                    testTagsAsResourceId = true
                },
            text = title,
            color = colorResource(R.color.text05),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif
        )
    }
}
