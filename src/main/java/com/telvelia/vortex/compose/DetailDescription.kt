/*
 * Lays out one label/value row per DescriptionInfo in a column that fills its parent on the
 * surface02 background. Each row splits its width evenly between a title, looked up as a string
 * resource, in a muted color and the content text in the main text color. Both are clipped to one
 * ellipsized line.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R
import com.telvelia.vortex.main.message.DescriptionInfo

@Composable
fun DetailDescription(descriptionInfoList: List<DescriptionInfo>) {
    // Vertical scrolling keeps rows reachable when the list is taller than the space available. An
    // empty list leaves only the filled background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(colorResource(id = R.color.surface02))
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        descriptionInfoList.forEach {
            // Rows have a fixed 36 dp height. Each Text uses fillMaxHeight followed by
            // wrapContentHeight, which centers its single line vertically within that height even
            // though the row aligns children to the top.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Title and content both take weight 1 with fill, so on a 360 dp row each slot is
                // 180 dp. After 24 dp of padding per slot, 156 dp is left for text, and a long
                // value is ellipsized instead of squeezing the title.
                Text(
                    text = stringResource(id = it.title),
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 16.dp, top = 0.dp, end = 8.dp, bottom = 0.dp)
                        .weight(1f, true)
                        .wrapContentHeight(),
                    color = colorResource(id = R.color.text04),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )

                // Content is shown verbatim, unlike the title, whose Int is resolved through
                // stringResource.
                Text(
                    text = it.content,
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(start = 8.dp, top = 0.dp, end = 16.dp, bottom = 0.dp)
                        .weight(1f, true)
                        .wrapContentHeight(),
                    color = colorResource(id = R.color.text01),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
