/*
 * Shows a search screen for access groups: a fragment inflates a data-binding layout and hosts the
 * composable AccessGroupSearchScreen in its compose view. The screen keeps the typed query in
 * local state and filters viewModel.accessGroupDisplay by a case-insensitive match on group name.
 * It shows either the matching rows or the no-result view, never both. Tapping a row changes the
 * selection in the activity-scoped SearchMessageViewModel, and the back control navigates to the
 * access group picker.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NoSearchResult
import com.telvelia.vortex.compose.search.SearchBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class AccessGroupSearchFragment : Fragment() {

    /**
     * activityViewModels scopes the view model to the hosting activity, so any fragment of that
     * activity that asks for SearchMessageViewModel this way gets this same instance and sees the
     * selection made here.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()
    
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: FragmentMesaageComposeBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mesaage_compose, container, false
        )
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            // The back action navigates to the access group picker with a null argument bundle and
            // defaultNavOptions.
            AccessGroupSearchScreen(viewModel) {
                findNavController().safeNavigate(
                    R.id.action_accessGroupSearchFragment_to_accessGroupPickerFragment,
                    null,
                    defaultNavOptions()
                )
            }
        }
        return binding.root
    }
}

@Composable
fun AccessGroupSearchScreen(
    viewModel: SearchMessageViewModel,
    onBackClick: () -> Unit,
) {
    // Held with remember only, so the query starts empty and lasts as long as this composition; it
    // is lost if the compose content is recreated.
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // True while the query is empty, so the empty list is shown rather than the no-result view
    // before any search is made.
    val hasSearchResult = searchText.text.isEmpty() || viewModel.accessGroupDisplay.any { item ->
        item.group.name.contains(searchText.text, ignoreCase = true)
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.surface02))
    ) {
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(R.color.surface03))
        ) {
            val (back, searchBar, bottomLine) = createRefs()

            // This 44 dp box is the back touch target, placed 8 dp from the start and centred
            // vertically in the 56 dp bar.
            ConstraintLayout(
                Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable { onBackClick() }
                    .constrainAs(back) {
                        start.linkTo(parent.start, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_general_left_line),
                    contentDescription = "",
                    modifier = Modifier
                        .size(28.dp, 28.dp)
                        .constrainAs(back) {
                            start.linkTo(parent.start, 8.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable { onBackClick() },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
                )
            }

            ConstraintLayout(
                Modifier
                    .height(36.dp)
                    .constrainAs(searchBar) {
                        // The search bar fills the width between the back box and 16 dp from the
                        // end; with 10 dp top and bottom margins in a 56 dp bar, its 36 dp height
                        // fits exactly (56 - 10 - 10 = 36).
                        start.linkTo(back.end, 8.dp)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top, 10.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Each edit updates searchText, and hasSearchResult is recomputed from it and the
                // group names.
                SearchBar(
                    hint = stringResource(R.string.search_site),
                    onTextChange = {
                        searchText = it
                    }
                )
            }

            // A 1 dp divider pinned to the bottom edge of the bar.
            Spacer(
                Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.line01))
                    .constrainAs(bottomLine) {
                        bottom.linkTo(parent.bottom)
                    }
            )
        }

        ConstraintLayout(
            Modifier.fillMaxSize()
        ) {
            val (viewNoResult, listView) = createRefs()

            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .constrainAs(listView) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)

                        // The list and the no-result view use opposite conditions on
                        // hasSearchResult, so exactly one of them is laid out. Example: with names
                        // "Lab A" and "Office" and the query "lab", "Lab A" matches ignoring case,
                        // so the list shows; with the query "zz" nothing matches and only
                        // NoSearchResult shows.
                        this.visibility =
                            if (hasSearchResult) Visibility.Visible else Visibility.Gone
                    },
            ) {
                LazyColumn {
                    // itemsIndexed walks the whole unfiltered list, so index is the row's position
                    // in viewModel.accessGroupDisplay even when earlier rows are filtered out, and
                    // that position is what selectAccessGroup receives.
                    itemsIndexed(viewModel.accessGroupDisplay) { index: Int, accessGroup: AccessGroupItem ->
                        if (searchText.text.isNotEmpty()) {
                            if (accessGroup.group.name.contains(searchText.text, ignoreCase = true)) {
                                // A tap first calls selectAccessGroup with the unfiltered index
                                // and then toggleAccessGroupSelectAll, in that order.
                                AccessGroupRowItem(
                                    item = accessGroup,
                                    onSelectedClick = {
                                        viewModel.selectAccessGroup(index)
                                        viewModel.toggleAccessGroupSelectAll()
                                    }
                                )
                            }
                        }
                    }
                }
            }

            ConstraintLayout(
                Modifier
                    .fillMaxSize()
                    .constrainAs(viewNoResult) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)

                        // Visible only when a query has been typed and no group name contains it.
                        this.visibility =
                            if (hasSearchResult) Visibility.Gone else Visibility.Visible
                    }
            ) {
                NoSearchResult()
            }
        }
    }
}
