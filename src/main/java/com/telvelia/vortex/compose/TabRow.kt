/*
 * Renders a full-width Material tab strip, at least 48dp tall, with one single-line, ellipsized
 * tab per title and no divider. The caller owns the selected index through a MutableState. A tap
 * writes the tapped index into that state first and only then calls the optional callback, so the
 * indicator and label colours follow the new selection on recomposition.
 */
package com.telvelia.vortex.compose

import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telvelia.vortex.R

/**
 * Each label's colour comes from comparing its index with selectedState.value: the selected tab
 * uses text_primary and every other tab uses text02. For example, with three titles, tapping the
 * third sets the state to 2 and then passes 2 to onTabClick; with no callback, only the state
 * changes.
 */
@Composable
fun TabRow(selectedState: MutableState<Int>, titles: List<String>, onTabClick: ((Int)-> Unit)? = null) {
    // The named selectedTabIndex and tabs arguments resolve to the Material TabRow, not to this
    // function. divider = {} draws nothing under the tabs.
    TabRow(
        selectedTabIndex = selectedState.value,
        modifier = Modifier
            .fillMaxWidth()
            .defaultMinSize(minHeight = 48.dp),
        backgroundColor = colorResource(id = R.color.surface03),
        contentColor = colorResource(id = R.color.primary),
        divider = {},
        tabs = {
            titles.forEachIndexed { index, title ->
                Tab(
                    selected = selectedState.value == index,
                    onClick = {
                        selectedState.value = index
                        onTabClick?.invoke(index)
                    },
                    text = {
                        Text(
                            text = title,
                            modifier = Modifier,
                            color = colorResource(
                                id = if (selectedState.value == index) R.color.text_primary else R.color.text02
                            ),
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                    }
                )
            }
        }
    )
}
