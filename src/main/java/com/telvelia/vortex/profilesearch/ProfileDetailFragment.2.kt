package com.telvelia.vortex.profilesearch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import com.telvelia.vortex.R
import com.telvelia.vortex.compose.SearchResultAndButtonRow
import com.telvelia.vortex.compose.TitleRow

@Composable
fun PhotosView(viewModel: ProfileSearchViewModel) {
    // With swipeEnabled false the user cannot pull to refresh; the indicator only mirrors
    // profileSearchPhotosSwipeRefreshing, so the view model drives the spinner.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.profileSearchPhotosSwipeRefreshing.value),
        onRefresh = photosOnRefresh(),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        swipeEnabled = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.surface02)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Indexing throws if profileListSelectedIndex is outside profileListResultList,
            // including when that list is empty, so a valid selection must be set before the
            // Photos tab is shown.
            val info =
                viewModel.profileListResultList[viewModel.profileListSelectedIndex.value]
            TitleRow(stringResource(id = R.string.Reference_photo_for_AI_search))
            LazyRow(
                modifier = Modifier
                    .height(140.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                content = photoRowContent(info)
            )
            TitleRow(stringResource(id = R.string.Snapshot_within_1_month))
            LazyVerticalGrid(
                state = rememberLazyGridState(),
                columns = GridCells.Fixed(3),
                modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
                content = photoGridContent(viewModel)
            )
        }
    }
}

@Composable
fun ProfileSearchGridView(
    viewModel: ProfileSearchViewModel,
    lazyGridState: LazyGridState,
    cardOnClick: (Int) -> Unit,
) {
    LazyVerticalGrid(
        modifier = Modifier
            .padding(horizontal = 8.dp, vertical = 0.dp)
            .nestedScroll(rememberNestedScrollInteropConnection()),
        state = lazyGridState,
        columns = GridCells.Fixed(2),
        content = {
            val list = viewModel.profileSearchRecordsResultList
            items(
                count = list.size,
                itemContent = gridItemContent(cardOnClick, list)
            )
        }
    )
}

@Composable
fun ProfileSearchTabRow(
    fragment: Fragment,
    viewModel: ProfileSearchViewModel
) {
    // The order of these titles must match the when branches below: index 0 is Records, index 1 is
    // Photos.
    val tabList = listOf(
        stringResource(id = R.string.Records),
        stringResource(id = R.string.Photos)
    )
    val tabIndex = viewModel.tabIndex
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TabRow(
            selectedTabIndex = tabIndex.value,
            modifier = Modifier.height(48.dp),
            backgroundColor = colorResource(id = R.color.transparent),
            contentColor = colorResource(id = R.color.primary),
            // The separator line is drawn by the Box below instead
            divider = {},
            tabs = {
                tabList.forEachIndexed { index, tabName ->
                    Tab(
                        selected = (tabIndex.value == index),
                        onClick = { tabIndex.value = index },
                        text = tabTextContent(tabName),
                        selectedContentColor = colorResource(id = R.color.text_primary),
                        unselectedContentColor = colorResource(id = R.color.subtitle1)
                    )
                }
            }
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = colorResource(id = R.color.line01))
        )
        // Any tab index other than 0 or 1 leaves the area under the tabs empty.
        when (tabIndex.value) {
            0 -> {
                RecordsView(
                    fragment = fragment,
                    viewModel = viewModel
                )
            }
            1 -> {
                PhotosView(
                    viewModel = viewModel
                )
            }
            else -> {
                Unit
            }
        }
    }
}

@Composable
fun RecordsView(
    fragment: Fragment,
    viewModel: ProfileSearchViewModel
) {
    // Swipe is disabled here too; the indicator shows only while
    // profileSearchRecordsSwipeRefreshing is true.
    SwipeRefresh(
        state = rememberSwipeRefreshState(viewModel.profileSearchRecordsSwipeRefreshing.value),
        onRefresh = recordsOnRefresh(),
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        swipeEnabled = false
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .background(colorResource(id = R.color.surface02)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SearchResultAndButtonRow(
                resultText = viewModel.profileSearchRecordsResultText.value,
                onClick = recordsButtonAction(fragment)
            )
            ProfileSearchGridView(
                viewModel = viewModel,
                lazyGridState = rememberLazyGridState(),
                cardOnClick = recordsCardOnClick(viewModel, fragment)
            )
        }
    }
}
