/*
 * Shows a screen for picking access groups (sites), built in Compose inside a data-binding layout,
 * and feeds the choice back to the message search screen. The fragment and its three composables
 * all read and change one activity-scoped SearchMessageViewModel, so the display list and
 * selection carry over when moving to the search fragment and back. Each list row and the
 * select-all text change selection through view-model calls, and the screen redraws from
 * `accessGroupDisplay`. Save applies the selection with two update calls before going back to the
 * search screen; close goes back without them.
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
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class AccessGroupPickerFragment : Fragment() {

    /**
     * Scoped to the activity, so this is the same instance the search screens get through
     * `activityViewModels`, and its lists outlive this fragment's view.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root and the framework
        // attaches it.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        ).also {
            // Only when opened from the filter ("sourceFragment" set) is the display rebuilt; a
            // missing argument, as on a return from the search screen, leaves the current display
            // and selection as they are.
            if (!arguments?.getString("sourceFragment").isNullOrEmpty()) {
                // Rebuilding the display comes before the select-all call so that call works on
                // the fresh list.
                viewModel.applyAccessGroupDisplay()
                viewModel.toggleAccessGroupSelectAll()
            }
            it.viewModel = viewModel
            // Uses the view's lifecycle, not the fragment's, so layout bindings stop observing
            // when the view is destroyed while the fragment stays on the back stack.
            it.lifecycleOwner = viewLifecycleOwner
            it.composeView.setContent {
                Column(
                    modifier = Modifier
                        .background(colorResource(id = R.color.surface02)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // A list of selected items, not a count; only its emptiness is used, so Save
                    // is disabled when nothing is selected (0 of 10 selected gives a disabled
                    // Save).
                    val selectCount = viewModel.accessGroupDisplay.filter {
                        it.attribute.selectedType.value == SelectedType.SELECTED
                    }
                    // Close and Save go to the same destination; only Save first calls
                    // `updateAccessGroupSelected` and then `updateAccessGroupContent`, in that
                    // order.
                    NavigationBar(
                        isArrowIcon = true,
                        title = stringResource(id = R.string.associated_site),
                        actionText = stringResource(id = R.string.save),
                        closeOnClick = {
                            findNavController().safeNavigate(
                                R.id.action_accessGroupPickerFragment_to_searchMessageFragment,
                                null,
                                defaultNavOptions()
                            )
                        },
                        actionOnClick = {
                            viewModel.updateAccessGroupSelected()
                            viewModel.updateAccessGroupContent()
                            findNavController().safeNavigate(
                                R.id.action_accessGroupPickerFragment_to_searchMessageFragment,
                                null,
                                defaultNavOptions()
                            )
                        },
                        isEnableActionClick = selectCount.isNotEmpty()
                    )
                    // Opens the search fragment with no arguments; the shared view model carries
                    // the state there.
                    AccessGroupSearchBlock(
                        onClick = {
                            findNavController().safeNavigate(
                                R.id.action_accessGroupPickerFragment_to_accessGroupSearchFragment,
                                null,
                                defaultNavOptions()
                            )
                        }
                    )
                    // Sits above the list and reads the same `accessGroupDisplay` the rows use, so
                    // its counts match the rows shown.
                    AccessGroupSelectAllButton(viewModel)
                    LazyColumn {
                        val accessGroupDisplay = viewModel.accessGroupDisplay
                        items(accessGroupDisplay.size) {
                            // Inside this no-argument click lambda, `it` is still the `items`
                            // index, so the row's position in `accessGroupDisplay` is what gets
                            // selected, and select-all state is then re-evaluated after every tap.
                            AccessGroupRowItem(accessGroupDisplay[it]) {
                                viewModel.selectAccessGroup(it)
                                viewModel.toggleAccessGroupSelectAll()
                            }
                        }
                    }
                }
            }
        }

        return binding.root
    }
}

/**
 * Draws one 72dp card for an item: a group or ungroup icon on the left, the name, and a checkbox
 * icon on the right, with the whole card clickable.
 */
@Composable
fun AccessGroupRowItem(
    item: AccessGroupItem,
    onSelectedClick: () -> Unit
) {


    // Padding comes before background and clickable, so the 8dp top gap between cards and the 16dp
    // sides are neither painted nor tappable.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(72.dp)
            .padding(start = 16.dp, top = 8.dp, end = 16.dp)
            .background(colorResource(id = R.color.surface03), RoundedCornerShape(4.dp))
            .clickable(
                onClick = onSelectedClick
            )
    ) {
        val (folderImage, groupName, selectedImage ) = createRefs()
        val selectedType = item.attribute.selectedType.value

        // Only a type equal to "group" gets the group icon; any other value, including an empty
        // one, gets the ungroup icon.
        Image(
            painter =  if (item.attribute.type == "group") painterResource(id = R.drawable.icon_general_group_solid) else painterResource(id = R.drawable.icon_general_ungroup_solid),
            contentDescription = "",
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .constrainAs(folderImage) {
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
        Text(
            text =  item.group.name,
                modifier = Modifier
                .height(24.dp)
                .constrainAs(groupName) {
                    // Stretching the name between the left icon and the checkbox keeps long names
                    // from running under the checkbox.
                    start.linkTo(folderImage.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(selectedImage.start, 8.dp)
                    width = Dimension.fillToConstraints
                },
                style = TextStyle(color = colorResource(id = R.color.text02),fontSize = 16.sp)
        )

        // Only SELECTED shows a checked circle; every other selected type draws as unchecked.
        val selectedImageDrawable = when (selectedType) {
            SelectedType.SELECTED ->
                painterResource(id = R.drawable.icon_status_checkbox_circle_checked_solid_normal)
            else ->
                painterResource(id = R.drawable.icon_status_checkbox_circle_unchecked_solid_normal)
        }
        Image(
            painter = selectedImageDrawable,
            contentDescription = "",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .constrainAs(selectedImage) {
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
        )
    }
}

/**
 * Looks like a search field but holds no text input; the whole rounded bar is one click target
 * that calls onClick.
 */
@Composable
fun AccessGroupSearchBlock(
    onClick: (() -> Unit)
)
{
    // The 36dp bar is centred vertically in a 56dp strip by its four parent links.
    ConstraintLayout (
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .background(colorResource(id = R.color.surface03)),
    ) {
        val (box) = createRefs()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(36.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(colorResource(id = R.color.input01), RoundedCornerShape(4.dp))
                .constrainAs(box) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable(
                    onClick = onClick
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment  = Alignment.Top
        ) {
            // The 6dp start padding is inside the 24dp size, so the icon draws smaller than 24dp.
            Image(
                painter =  painterResource(id = R.drawable.icon_general_search_line),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp, 24.dp).padding(start = 6.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                text =  stringResource(id = R.string.search_site),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 6.dp)
                    .align(alignment = Alignment.CenterVertically),
                style = TextStyle(color = colorResource(id = R.color.text06), fontSize = 14.sp)
            )
        }
    }
}

/**
 * Shows how many displayed groups are selected out of all displayed groups, plus a text that
 * selects or deselects them all through the view model.
 */
@Composable
fun AccessGroupSelectAllButton(viewModel: SearchMessageViewModel)
{
    // Counted on each composition from `accessGroupDisplay`; with 3 of 10 selected, the string
    // gets arguments 3 and 10.
    val selectCount = viewModel.accessGroupDisplay.filter {
        it.attribute.selectedType.value == SelectedType.SELECTED
    }.size

    // An empty display list gives 0 of 0, which shows in the alert colour.
    val totalCount = viewModel.accessGroupDisplay.size

    ConstraintLayout (
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(bottom = 8.dp)
    ) {
        val (countText, selectAllText) = createRefs()

        Text(
            text =  stringResource(R.string.x_x_Selected, selectCount, totalCount),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(countText) {
                    start.linkTo(parent.start, 16.dp)
                    bottom.linkTo(parent.bottom)
                },
            style = TextStyle(color = if (selectCount == 0) colorResource(id = R.color.text_alert) else colorResource(
                id = R.color.text05), fontSize = 14.sp)
        )

        Text(
            text =  if(viewModel.isAccessGroupSelectAllText.value) stringResource(R.string.Selecte_all) else stringResource(R.string.Deselecte_all),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(selectAllText) {
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 8.dp)
                }
                .clickable {
                    // The view model decides whether this selects or clears every item.
                    viewModel.clickAccessGroupSelectAllButton()
                },
            style = TextStyle(color = colorResource(id = R.color.text01), fontSize = 14.sp)
        )
    }
}
