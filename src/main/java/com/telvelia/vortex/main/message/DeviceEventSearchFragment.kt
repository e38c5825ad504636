/*
 * Shows a search screen for device event types inside a fragment that inflates a data-bound layout
 * and hosts a Compose screen in its compose view. The screen keeps the typed query in local state
 * and filters the view model's deviceEventDisplay list by each entry's localized type name. It
 * switches between the matching rows and a no-result view. Tapping a row hands that row's index in
 * the full list to the shared view model, and the back control navigates to the event picker
 * destination.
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
import androidx.compose.ui.platform.LocalContext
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

class DeviceEventSearchFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so any fragment of that activity that asks for this view
     * model type gets the same instance and the same selection state.
     */
    private val viewModel by activityViewModels<SearchMessageViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        )

        // Lets LiveData used in the layout's binding expressions follow this fragment's view
        // lifecycle.
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            // The lambda is the screen's back action: it navigates along the action to the event
            // picker with the default nav options.
            DeviceEventSearchScreen(viewModel) {
                findNavController().safeNavigate(
                    R.id.action_deviceEventSearchFragment_to_deviceEventPickerFragment,
                    null,
                    defaultNavOptions()
                )
            }
        }

        return binding.root
    }
}

@Composable
fun DeviceEventSearchScreen(
    viewModel: SearchMessageViewModel,
    onBackClick: () -> Unit
) {
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // True while the query is empty, so the no-result view stays hidden before anything is typed.
    val context = LocalContext.current
    // Names are resolved through the context and matched case-insensitively as substrings, so with
    // the query "OPEN" a name such as "Door opened" counts as a hit and the list stays visible.
    val hasSearchResult = searchText.text.isEmpty() ||
        viewModel.deviceEventDisplay.any {
            context.getString(it.type.nameRes).contains(searchText.text, ignoreCase = true)
        }

    Column(
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.surface02)),
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(R.color.surface03))
        ) {
            // The bar is 56dp high, and the three refs place the back box, the search box and the
            // bottom divider inside it.
            val (leftImage, search, divider) = createRefs()

            // The 44dp back box and the 28dp icon inside it both call onBackClick, so a tap
            // anywhere in the box triggers the back action.
            ConstraintLayout(
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable { onBackClick() }
                    .constrainAs(leftImage) {
                        start.linkTo(parent.start, margin = 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Image(
                    painter = painterResource(R.drawable.icon_general_left_line),
                    contentDescription = "",
                    modifier = Modifier
                        .size(28.dp, 28.dp)
                        .constrainAs(leftImage) {
                            // Places the icon 8dp in from the box's start, centered vertically.
                            start.linkTo(parent.start, margin = 8.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable { onBackClick() },
                    colorFilter = ColorFilter.tint(colorResource(R.color.icon15))
                )
            }

            ConstraintLayout(
                modifier = Modifier
                    .height(36.dp)
                    .constrainAs(search) {
                        // The box spans from 8dp after the back box to 16dp before the bar's end,
                        // and fillToConstraints makes its width fill that gap.
                        start.linkTo(leftImage.end, margin = 8.dp)
                        end.linkTo(parent.end, margin = 16.dp)
                        // The 10dp top and bottom margins leave exactly 36dp of the 56dp bar,
                        // matching the box's fixed height.
                        top.linkTo(parent.top, margin = 10.dp)
                        bottom.linkTo(parent.bottom, margin = 10.dp)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Each edit updates searchText, and hasSearchResult is recomputed from it and
                // the full event list.
                SearchBar(
                    hint = stringResource(R.string.Search_event_type),
                    onTextChange = { newSearch ->
                        searchText = newSearch
                    }
                )
            }

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.line01))
                    .constrainAs(divider) {
                        // Only the bottom is linked, so the 1dp line sits flush against the bar's
                        // lower edge while fillMaxWidth sets its width.
                        bottom.linkTo(parent.bottom)
                    }
            )
        }

        ConstraintLayout(
            modifier = Modifier.fillMaxSize()
        ) {
            val (noResult, list) = createRefs()

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(list) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        // With an empty query the list stays visible but shows no rows, because
                        // the item block below draws nothing until text is typed.
                        visibility = if (hasSearchResult) Visibility.Visible else Visibility.Gone
                    }
            ) {
                LazyColumn {
                    // index is the position in the full deviceEventDisplay list, not among the
                    // shown matches, so hidden rows still count in the index that is passed on.
                    itemsIndexed(viewModel.deviceEventDisplay) { index, item ->
                        val nameString = stringResource(item.type.nameRes)
                        // Items that don't match emit nothing, which filters the list without
                        // building a separate filtered copy.
                        if (searchText.text.isNotEmpty() &&
                            nameString.contains(searchText.text, ignoreCase = true)
                        ) {
                            // Each tap calls selectDeviceEvent first and
                            // toggleDeviceEventSelectAll second, both on the shared view model.
                            DeviceEventRowItem(item = item, onSelectedClick = {
                                viewModel.selectDeviceEvent(index)
                                viewModel.toggleDeviceEventSelectAll()
                            })
                        }
                    }
                }
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(noResult) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // This is the reverse of the list's rule, so only one of the two views is
                        // laid out at a time.
                        visibility = if (hasSearchResult) Visibility.Gone else Visibility.Visible
                    }
            ) {
                NoSearchResult()
            }
        }
    }
}
