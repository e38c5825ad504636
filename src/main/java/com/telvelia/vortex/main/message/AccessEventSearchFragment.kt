/*
 * Hosts a Compose screen inside a data-bound fragment layout, where the user filters access event
 * types by typing and picks one. The fragment inflates the layout, sets the screen as the content
 * of its compose view, and passes in a back callback that navigates to the picker. The screen
 * reads its rows from the activity-scoped SearchMessageViewModel and keeps the typed text and a
 * has-result flag as local state. It shows only rows whose localized name contains the text, and
 * selecting a row passes its index to the view model and then toggles select-all.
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

class AccessEventSearchFragment : Fragment() {

    /**
     * This view model is scoped to the activity, so fragments of the same activity that obtain
     * SearchMessageViewModel this way share this instance and see selections made here.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        )

        // Lets the binding observe lifecycle-aware data, with this fragment as the owner.
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            AccessEventSearchScreen(
                viewModel,
                {
                    // Back navigates with the search-to-picker action, with no arguments bundle
                    // and with defaultNavOptions.
                    findNavController().safeNavigate(
                        R.id.action_accessEventSearchFragment_to_accessEventPickerFragment,
                        null,
                        defaultNavOptions()
                    )
                }
            )
        }

        return binding.root
    }
}

@Composable
fun AccessEventSearchScreen(viewModel: SearchMessageViewModel, onBackClick: () -> Unit) {
    // Both values live only in this composition and reset when the screen leaves it; the query is
    // not passed to the view model here.
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // Starts true, so before any typing the list area is shown and the no-result view is gone. The
    // list is empty at that point because of the row filter below.
    var hasSearchResult by remember { mutableStateOf(true) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TopBar
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(color = colorResource(id = R.color.surface03))
        ) {
            val (leftImage, search, divider) = createRefs()

            // The 44dp clickable box around the 28dp icon gives the back action a larger touch
            // area than the icon alone; both the box and the icon call onBackClick.
            ConstraintLayout(
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable {
                        onBackClick()
                    }
                    .constrainAs(leftImage) {
                        start.linkTo(parent.start, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Image(
                    painter = painterResource(id = R.drawable.icon_general_left_line),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15)),
                    modifier = Modifier
                        .size(28.dp)
                        .constrainAs(leftImage) {
                            start.linkTo(parent.start, 8.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable {
                            onBackClick()
                        }
                )
            }

            ConstraintLayout(
                modifier = Modifier
                    .height(36.dp)
                    .constrainAs(search) {
                        start.linkTo(leftImage.end, 8.dp)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top, 10.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                        // Stretches the search bar from 8dp past the back button's end to 16dp
                        // before the parent's end.
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Each text change first clears the result flag and then stores the new value. The
                // flag turns true again only when a row matches while the list recomposes.
                SearchBar(hint = stringResource(id = R.string.Search_event_type)) {
                    hasSearchResult = false
                    searchText = it
                }
            }

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(color = colorResource(id = R.color.line01))
                    .constrainAs(divider) {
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

                        // Invisible, unlike Gone, keeps the list's space and constraints in place
                        // while it is hidden.
                        visibility =
                            if (hasSearchResult) {
                                Visibility.Visible
                            } else {
                                Visibility.Invisible
                            }
                    }
            ) {
                // List
                LazyColumn {
                    val accessEventDisplay = viewModel.accessEventDisplay
                    // The index is the position in the full accessEventDisplay list, not among the
                    // matching rows, so selectAccessEvent receives the original position.
                    itemsIndexed(accessEventDisplay) { index, item ->
                        val stringName = stringResource(id = item.type.nameRes)

                        // A row is shown only when the query is non-empty and the localized type
                        // name contains it, ignoring case. For example, "door" matches a name
                        // "Front Door", while an empty query hides every row.
                        if (searchText.text.isNotEmpty() &&
                            stringName.contains(
                                searchText.text,
                                ignoreCase = true
                            )
                        ) {
                            hasSearchResult = true
                            // A click first selects the row by its index and then calls
                            // toggleAccessEventSelectAll, in that order.
                            AccessEventRowItem(item = item) {
                                viewModel.selectAccessEvent(index)
                                viewModel.toggleAccessEventSelectAll()
                            }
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

                        // Works opposite to the list: the no-result view is Gone while the flag is
                        // true, and Visible after a text change that no row has matched yet.
                        visibility = if (hasSearchResult) {
                            Visibility.Gone
                        } else {
                            Visibility.Visible
                        }
                    }
            ) {
                NoSearchResult()
            }
        }
    }
}
