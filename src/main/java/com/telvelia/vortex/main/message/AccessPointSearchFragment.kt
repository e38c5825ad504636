/*
 * Shows a searchable list of access points inside a fragment, and its back action leads to the
 * access point picker. The fragment inflates a data-binding layout whose compose view hosts
 * SearchScreen. SearchMessageViewModel is shared at activity scope, so selections made here stay
 * in the same view model after navigating away. SearchScreen keeps the typed query and a result
 * flag in local Compose state. The search bar writes the query and clears the flag, each matching
 * row sets the flag again while the list composes, and that flag alone decides whether the list or
 * the no-result view is shown.
 */
package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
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

class AccessPointSearchFragment : Fragment() {
    /**
     * Scoped to the activity, so fragments hosted by the same activity get this same instance
     * instead of one per fragment.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        ).apply {
            // Lets the binding observe LiveData through this fragment's lifecycle.
            lifecycleOwner = this@AccessPointSearchFragment
            composeView.setContent {
                // The back click navigates along the search-to-picker action with no argument
                // bundle and the default nav options.
                SearchScreen(this@AccessPointSearchFragment.viewModel) {
                    findNavController().safeNavigate(
                        R.id.action_accessPointSearchFragment_to_accessPointPickerFragment,
                        null,
                        defaultNavOptions()
                    )
                }
            }
        }
        return binding.root
    }
}

@Composable
fun SearchScreen(viewModel: SearchMessageViewModel, onBackClick: () -> Unit) {
    // The query starts empty, and hasSearchResult starts true so the no-result view stays hidden
    // until the user first types.
    var searchText by remember { mutableStateOf(TextFieldValue(""))}
    var hasSearchResult by remember { mutableStateOf(true)}

    Column(
        modifier = Modifier
            .background(colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
                .height(56.dp)
                .background(colorResource(id = R.color.surface03))
        ) {
            val (leftImage, searchBar, divider) = createRefs()
            ConstraintLayout(
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable { onBackClick() }
                    .constrainAs(leftImage) {
                        // Sits 8dp from the start and is centred vertically by linking both top
                        // and bottom.
                        start.linkTo(parent.start, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_general_left_line),
                    contentDescription = "",
                    modifier = Modifier
                        .size(28.dp)
                        .constrainAs(leftImage) {
                            start.linkTo(parent.start, 8.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15))
                )
            }

            ConstraintLayout(
                modifier = Modifier.height(36.dp)
                    .constrainAs(searchBar) {
                        start.linkTo(leftImage.end, margin = 8.dp)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top, 10.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                        // Width stretches from 8dp past the back button's end to 16dp before the
                        // parent's end, and with 10dp above and below, 10 + 36 + 10 fills the 56dp
                        // header.
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Each edit stores the query and resets the flag to false; rows that still match
                // set it back to true as the list recomposes, so a query matching nothing leaves
                // it false.
                SearchBar { newSearchText -> searchText = newSearchText; hasSearchResult = false }
            }

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(id = R.color.line01))
                    .constrainAs(divider) {
                        // Anchored only at the bottom, so the 1dp line sits on the header's lower
                        // edge.
                        bottom.linkTo(parent.bottom)
                    }
            )
        }

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val (noResult, results) = createRefs()


            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
                    .constrainAs(results) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // Invisible rather than Gone, so the list keeps its place in the layout
                        // while hidden.
                        this.visibility = if (hasSearchResult) Visibility.Visible else Visibility.Invisible
                    }
            ) {
                LazyColumn {
                    // Walks the full display list, so index is the position in
                    // viewModel.accessPointDisplay rather than among the filtered rows, and that
                    // is the index the view model callbacks receive. A row is composed only when
                    // the query is non-empty and the source name contains it ignoring case: query
                    // "lo" matches "Lobby", and an empty query renders no rows.
                    itemsIndexed(viewModel.accessPointDisplay) { index, item ->
                        if (searchText.text.isNotEmpty() && item.source.name.contains(searchText.text, true)) {
                            hasSearchResult = true
                            // Tapping a row selects it and then toggles the select-all state, in
                            // that order, and the trailing lambda expands the row.
                            AccessPointRowItem(item, { viewModel.selectAccessPoint(index); viewModel.toggleAccessPointSelectAll() }) { viewModel.setAccessPointExpanded(index) }
                        }
                    }
                }
            }

            ConstraintLayout(
                modifier = Modifier.fillMaxSize()
                    .constrainAs(noResult) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Mirrors the list's visibility, so this view shows exactly when no row
                        // has matched, for example after typing and then clearing the query, since
                        // that sets the flag false and renders nothing.
                        this.visibility = if (hasSearchResult) Visibility.Gone else Visibility.Visible
                    }
            ) {
                NoSearchResult()
            }
        }
    }
}
