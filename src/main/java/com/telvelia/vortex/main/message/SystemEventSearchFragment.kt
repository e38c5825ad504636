/*
 * Shows a searchable list of system event types on a Compose screen that is hosted inside a
 * fragment's data-binding layout. The fragment inflates the binding and passes the activity-scoped
 * SearchMessageViewModel and a back callback to SystemEventSearchScreen. The screen keeps the
 * query in local state, which SearchBar updates. It filters viewModel.systemEventDisplay by each
 * localized type name with a case-insensitive contains check, then shows either the list or
 * NoSearchResult. Tapping a row sends that row's index in the unfiltered list back to the view
 * model.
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

/**
 * Hosts the Compose screen inside fragment_mesaage_compose and keeps no state of its own beyond
 * the shared view model.
 */
class SystemEventSearchFragment : Fragment() {

    /**
     * The view model is scoped to the activity rather than this fragment, so every fragment of
     * that activity that asks for it this way gets the same instance, and selections made here
     * outlive this fragment's view.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    /**
     * Inflates with attachToParent false, because the fragment manager attaches the returned root
     * itself; the Compose content is set on the binding's composeView before the root is returned.
     */
    override fun onCreateView(
            inflater: LayoutInflater,
            group: ViewGroup?,
            bundle: Bundle?
    ): View =
            DataBindingUtil.inflate<FragmentMesaageComposeBinding>(inflater, R.layout.fragment_mesaage_compose, group, false)
                    .apply {
                        // Lets the binding observe LiveData in layout expressions while this
                        // fragment's lifecycle is active.
                        setLifecycleOwner(this@SystemEventSearchFragment)
                        composeView.setContent {
                            // The back arrow navigates forward through the picker action with
                            // default nav options instead of popping the back stack.
                            SystemEventSearchScreen(
                                    viewModel = this@SystemEventSearchFragment.viewModel,
                                    onBackClick = {
                                        findNavController().safeNavigate(
                                                R.id.action_systemEventSearchFragment_to_systemEventPickerFragment,
                                                null,
                                                navOptions = defaultNavOptions()
                                        )
                                    }
                            )
                        }
                    }.root
}

/**
 * Recomposes whenever searchText changes, so the match test and every row filter run again on each
 * keystroke.
 */
@Composable
fun SystemEventSearchScreen(
    viewModel: SearchMessageViewModel,
    onBackClick: () -> Unit
) {
    // Remembered only for this composition, so leaving the screen and coming back starts with an
    // empty query.
    var searchText by remember { mutableStateOf(TextFieldValue("")) }
    // True while the query is empty, so an empty query shows neither rows nor the no-result view.
    // Rows appear only for a non-empty query.
    val context = LocalContext.current
    // Uses the same rule as the rows, so for example the query "LOG" against a type named "Login
    // failed" counts as a hit and keeps the list visible; if no name matches, the list is gone and
    // NoSearchResult shows.
    val hasSearchResult = searchText.text.isEmpty() || viewModel.systemEventDisplay.any { event ->
        context.getString(event.type.nameRes).contains(searchText.text, ignoreCase = true)
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.surface02)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A fixed 56dp toolbar holds the back button at the start, the search bar filling the
        // rest, and a 1dp divider along the bottom edge.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(colorResource(id = R.color.surface03))
        ) {
            val (leftImage, searchBar, line) = createRefs()

            // This 44dp box is the touch target around the 28dp arrow; both the box and the image
            // call onBackClick.
            ConstraintLayout(
                modifier = Modifier
                    .width(44.dp)
                    .height(44.dp)
                    .clickable { onBackClick.invoke() }
                    .constrainAs(leftImage) {
                        start.linkTo(parent.start, 8.dp)
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
            ) {
                Image(
                    modifier = Modifier
                        .size(28.dp, 28.dp)
                        .constrainAs(leftImage) {
                            start.linkTo(parent.start, 8.dp)
                            top.linkTo(parent.top)
                            bottom.linkTo(parent.bottom)
                        }
                        .clickable { onBackClick.invoke() },
                    painter = painterResource(id = R.drawable.icon_general_left_line),
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.icon15)),
                    contentDescription = ""
                )
            }

            ConstraintLayout(
                modifier = Modifier
                    .height(36.dp)
                    .constrainAs(searchBar) {
                        // fillToConstraints stretches the bar from the back button's end plus 8dp
                        // to the parent end minus 16dp, and the 10dp top and bottom margins centre
                        // the 36dp bar in the 56dp row.
                        start.linkTo(leftImage.end, 8.dp)
                        end.linkTo(parent.end, 16.dp)
                        top.linkTo(parent.top, 10.dp)
                        bottom.linkTo(parent.bottom, 10.dp)
                        width = Dimension.fillToConstraints
                    }
            ) {
                // Each text change replaces searchText, which triggers the recomposition that
                // filters the list again.
                SearchBar(
                    hint = stringResource(id = R.string.Search_event_type),
                    onTextChange = {
                        searchText = it
                    }
                )
            }

            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(colorResource(R.color.line01))
                    .constrainAs(line) {
                        bottom.linkTo(parent.bottom)
                    }
            )
        }

        // The list and the empty view fill the same area, and their opposite visibility flags,
        // both taken from hasSearchResult, keep exactly one of them shown.
        ConstraintLayout(modifier = Modifier.fillMaxSize()) {
            val (empty, list) = createRefs()

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(list) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        bottom.linkTo(parent.bottom)
                        visibility = if (hasSearchResult) Visibility.Visible else Visibility.Gone
                    }
            ) {

                LazyColumn {
                    // Iterates the whole list, so index is the position in systemEventDisplay, not
                    // among visible rows: with items A, B, C and only C matching, the single shown
                    // row passes index 2.
                    itemsIndexed(viewModel.systemEventDisplay) { index, item ->
                        val typeName = stringResource(id = item.type.nameRes)
                        // Only rows whose type name contains the query are shown
                        if (searchText.text.isNotEmpty() && typeName.contains(
                                searchText.text,
                                ignoreCase = true
                            )
                        ) {
                            // On each tap, selectSystemEvent gets the full-list index first, and
                            // toggleSystemEventSelectAll is called after it.
                            SystemEventRowItem(
                                item,
                                onSelectedClick = {
                                    viewModel.selectSystemEvent(index)
                                    viewModel.toggleSystemEventSelectAll()
                                }
                            )
                        }
                    }
                }
            }

            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .constrainAs(empty) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        visibility = if (hasSearchResult) Visibility.Gone else Visibility.Visible
                    }
            ) {
                // Visible only when a non-empty query matches no type name.
                NoSearchResult()
            }
        }
    }
}
