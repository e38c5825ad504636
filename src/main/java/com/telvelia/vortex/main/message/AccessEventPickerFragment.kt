/*
 * Builds the screen where the user picks which access event types to filter message search by: a
 * Compose tree hosted inside a data-bound layout. The fragment shares one SearchMessageViewModel
 * with the rest of the activity, so selections made here are still there when navigation returns
 * to the search screen or goes on to the event type search screen. Rows, the counter and the
 * select-all label all read accessEventDisplay and each item's selectedType state while composing.
 * Taps go back to the view model by list index. Save commits through updateAccessEventSelected and
 * then updateAccessEventContent before navigating, while the back arrow navigates without either
 * call.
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

/**
 * Hosts the picker and passes every user action to the shared view model. It keeps no selection
 * state of its own.
 */
class AccessEventPickerFragment : Fragment() {

    /**
     * activityViewModels scopes the model to the host activity, so this fragment, the search
     * fragment and the event type search fragment all work on the same instance and its lists.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    /**
     * Inflates the data-binding layout, prepares the shared state when needed, and places the
     * whole picker UI into the layout's composeView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose, container, false
        )

        // The display list is rebuilt only when opened from the filter ("sourceFragment" set).
        // Otherwise the current shared state is kept as it is.
        if (!arguments?.getString("sourceFragment").isNullOrEmpty()) {
            // These two calls run in this order: the display list is rebuilt first and
            // toggleAccessEventSelectAll follows. Each row tap below uses the same pairing.
            viewModel.applyAccessEventDisplay()
            viewModel.toggleAccessEventSelectAll()
        }

        binding.viewModel = viewModel
        // Binds the layout to the view lifecycle so LiveData-backed bindings update only while the
        // view exists.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .background(colorResource(R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The back arrow and Save both navigate to the search fragment with the same
                // action and options. Only Save first calls the two update methods, so leaving by
                // the arrow does not commit the picks.
                NavigationBar(
                    title = stringResource(R.string.message_event_type),
                    isArrowIcon = true,
                    actionText = stringResource(R.string.save),
                    closeOnClick = {
                        findNavController().safeNavigate(
                            R.id.action_accessEventPickerFragment_to_searchMessageFragment,
                            null,
                            defaultNavOptions()
                        )
                    },
                    actionOnClick = {
                        viewModel.updateAccessEventSelected()
                        viewModel.updateAccessEventContent()
                        findNavController().safeNavigate(
                            R.id.action_accessEventPickerFragment_to_searchMessageFragment,
                            null,
                            defaultNavOptions()
                        )
                    },
                    isEnableActionClick = viewModel.accessEventDisplay
                        .filter { it.attribute.selectedType.value == SelectedType.SELECTED }
                        .isNotEmpty()
                )
                // Opens the event type search screen. That screen gets the same activity-scoped
                // view model, so it works on these same lists.
                AccessEventSearchBlock(
                    onClick = {
                        findNavController().safeNavigate(
                            R.id.action_accessEventPickerFragment_to_accessEventSearchFragment,
                            null,
                            defaultNavOptions()
                        )
                    }
                )
                AccessEventSelectAllButton(
                    viewModel = viewModel
                )
                LazyColumn(
                    contentPadding = PaddingValues(
                        horizontal = 0.dp,
                        vertical = 16.dp
                    )
                ) {
                    // The index passed on is the row's position in accessEventDisplay, so
                    // selectAccessEvent relies on that list keeping the same order between
                    // composing and the tap.
                    itemsIndexed(viewModel.accessEventDisplay) { index, item ->
                        AccessEventRowItem(item) {
                            viewModel.selectAccessEvent(index)
                            viewModel.toggleAccessEventSelectAll()
                        }
                    }
                }
            }
        }
        return binding.root
    }
}

/**
 * Draws one 72dp row with the event name, a description and a circular check icon on the right. It
 * leaves the selection change to the caller, and any tap on the row's inner area calls
 * onSelectedClick.
 */
@Composable
fun AccessEventRowItem(
    item: AccessEventItem,
    onSelectedClick: () -> Unit
) {
    // Padding comes before background and clickable. The surface colour and the touch area
    // therefore start 8dp below the top and 16dp in from each side, which leaves visible gaps
    // between stacked rows.
    val itemModifier = Modifier
        .fillMaxWidth()
        .height(72.dp)
        .padding(start = 16.dp, top = 8.dp, end = 16.dp)
        .background(color = colorResource(id = R.color.surface03))
        .clickable {
            onSelectedClick()
        }
    ConstraintLayout(
        modifier = itemModifier
    ) {
        val (title, selectedIcon) = createRefs()
        // With both top and bottom linked to the parent, the text column is centred vertically,
        // 16dp in from the start edge.
        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(title) {
                    start.linkTo(anchor = parent.start, 16.dp)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = item.type.nameRes),
                style = TextStyle(
                    color = colorResource(id = R.color.text02),
                    fontSize = 16.sp,
                ),
                modifier = Modifier.wrapContentSize()
            )
            // The PDK provider shows a fixed description for every event type
            val description = if (AccessControlManager.shared().provider == "PDK") {
                stringResource(R.string.Door_and_elevator_events)
            } else {
                // Other providers show the description resource for the item's own type.
                stringResource(id = item.type.descRes)
            }
            Text(
                text = description,
                style = TextStyle(
                    color = colorResource(id = R.color.text05),
                    fontSize = 12.sp,
                ),
                modifier = Modifier.wrapContentSize()
            )
        }
        // Only SELECTED shows the checked icon. Any other selectedType value falls through to the
        // unchecked one.
        val iconRes = when (item.attribute.selectedType.value) {
            SelectedType.SELECTED -> {
                painterResource(id = R.drawable.icon_status_checkbox_circle_checked_solid_normal)
            }
            else -> {
                painterResource(id = R.drawable.icon_status_checkbox_circle_unchecked_solid_normal)
            }
        }
        Image(
            painter = iconRes,
            contentDescription = "",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .constrainAs(selectedIcon) {
                    // Linked like the text column, so the 24dp icon is centred vertically, 16dp
                    // from the end edge.
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                }
        )
    }
}

/**
 * Draws a tappable search bar that opens the event type search. It is a 36dp input-coloured strip
 * centred in a 56dp full-width slot.
 */
@Composable
fun AccessEventSearchBlock(
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(height = 56.dp)
    ) {
        val (box) = createRefs()
        // Because padding comes before background, the coloured strip is inset 16dp on both sides
        // instead of spanning the full screen width.
        val itemModifier = Modifier
            .fillMaxWidth()
            .height(height = 36.dp)
            .padding(start = 16.dp, end = 16.dp)
            .background(color = colorResource(id = R.color.input01))
        Row(
            modifier = itemModifier
                .constrainAs(box) {
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    top.linkTo(anchor = parent.top)
                    bottom.linkTo(anchor = parent.bottom)
                }
                .clickable { onClick() }
            ,
            horizontalArrangement = Arrangement.Start,
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_general_search_line),
                contentDescription = "",
                modifier = Modifier
                    .size(width = 24.dp, height = 24.dp)
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically)
            )
            Text(
                text = stringResource(id = R.string.Search_event_type),
                style = TextStyle(
                    color = colorResource(id = R.color.text06),
                    fontSize = 14.sp,
                ),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically)
            )
        }
    }
}

/**
 * Shows "selected of total" on the left and a select-all or deselect-all link on the right. Both
 * are recomputed from the view model on each composition.
 */
@Composable
fun AccessEventSelectAllButton(
    viewModel: SearchMessageViewModel
) {
    // Counts SELECTED items across the full display list. With 3 selected out of 10, the
    // x_x_Selected string gets 3 and then 10 as its format arguments.
    val selectCount = viewModel.accessEventDisplay.count {
        it.attribute.selectedType.value == SelectedType.SELECTED
    }
    val totalCount = viewModel.accessEventDisplay.size
    val itemModifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .padding(bottom = 8.dp)
    ConstraintLayout(
        modifier = itemModifier
    ) {
        val (count, selectAll) = createRefs()
        val selectedCountText = stringResource(
            id = R.string.x_x_Selected,
            selectCount,
            totalCount
        )
        // Zero selected uses the alert colour, which is the same case in which Save is disabled.
        val textColor = if (selectCount == 0) {
            colorResource(id = R.color.text_alert)
        }
        else {
            colorResource(id = R.color.text05)
        }
        Text(
            text = selectedCountText,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
            ),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(count) {
                    start.linkTo(anchor = parent.start, margin = 16.dp)
                    bottom.linkTo(anchor = parent.bottom)
                }
        )
        // The label follows isAccessEventSelectAllText: true shows the select-all string and false
        // shows the deselect-all string.
        val selectAllText = if (viewModel.isAccessEventSelectAllText.value) {
            stringResource(id = R.string.Selecte_all)
        } else {
            stringResource(id = R.string.Deselecte_all)
        }
        Text(
            text = selectAllText,
            style = TextStyle(
                color = colorResource(id = R.color.text01),
                fontSize = 14.sp,
            ),
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(selectAll) {
                    end.linkTo(anchor = parent.end, margin = 16.dp)
                    bottom.linkTo(anchor = parent.bottom, margin = 8.dp)
                }
                .clickable {
                    // The whole select-all or deselect-all action is left to
                    // clickAccessEventSelectAllButton. This composable only reflects the resulting
                    // state on the next composition.
                    viewModel.clickAccessEventSelectAllButton()
                }
        )
    }
}
