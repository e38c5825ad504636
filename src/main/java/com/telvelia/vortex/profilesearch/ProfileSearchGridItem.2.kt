package com.telvelia.vortex.profilesearch

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.telvelia.vortex.deepsearch.FaceProfileSearchInfo

/**
 * Grid cell that shows the search result at a given index as a clickable card and passes that
 * index to cardOnClick when the card is tapped.
 */
class ProfileSearchGridItem(
    private val cardOnClick: (Int) -> Unit,
    private val profileSearchRecordsResultList: SnapshotStateList<FaceProfileSearchInfo>,
) {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(
        lazyGridItemScope: LazyGridItemScope,
        index: Int,
    ) {
        val cardModifier = Modifier
            .padding(8.dp)
            .height(161.dp)
        // Keyed on cardOnClick and index, so Card receives the same click object across
        // recompositions until either of them changes.
        val onClick = remember(cardOnClick, index) {
            ProfileSearchGridItemOnClick(
                cardOnClick,
                index
            )
        }
        Card(
            onClick = onClick,
            modifier = cardModifier,
        ) {
            ProfileSearchGridItemContent(
                profileSearchRecordsResultList,
                index
            )
        }
    }
}
