/*
 * Builds a horizontal bar of filter chips for one object type, followed by a count label pushed to
 * the far end. The chip set depends on objectType. A chip shows as selected when its tag equals
 * currentTag. A tap only forwards the tag to onSelectTag, so the caller owns the selection state.
 * countText is read as State, so the label recomposes when its value changes.
 */
package com.telvelia.vortex.deepsearch

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.telvelia.vortex.R
import com.telvelia.vortex.compose.FilterChip
import com.telvelia.vortex.deepsearch.model.FilterTag
import com.telvelia.vortex.deepsearch.schema.ObjectType

@Composable
fun FilterRow(
    objectType: ObjectType,
    currentTag: FilterTag,
    countText: State<String>,
    onSelectTag: (FilterTag) -> Unit,
) {
    // Human gives All and Face, and Vehicle gives All and LicensePlate. This when has no else
    // branch, so a new ObjectType needs its own branch here before it compiles.
    val listTags: List<FilterTag> = when (objectType) {
        ObjectType.Human -> listOf(FilterTag.All, FilterTag.Face)
        ObjectType.Vehicle -> listOf(FilterTag.All, FilterTag.LicensePlate)
    }

    Row(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The Spacer goes only between chips. Two tags give a single 12dp gap and no space before
        // the first chip.
        listTags.forEachIndexed { index, tag ->
            if (index != 0) {
                Spacer(modifier = Modifier.width(12.dp))
            }
            FilterChip(
                selected = currentTag == tag,
                label = stringResource(id = tag.text)
            ) {
                onSelectTag(tag)
            }
        }
        // The weighted spacer takes all leftover width, which pushes the count text to the end of
        // the row.
        Spacer(modifier = Modifier.weight(weight = 1f))
        Text(
            text = countText.value,
            modifier = Modifier.wrapContentSize(),
            color = colorResource(id = R.color.text03),
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = FontFamily.SansSerif,
            letterSpacing = 0.15.sp,
            lineHeight = 24.sp
        )
    }
}
