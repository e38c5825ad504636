/*
 * Shows a selectable list of device event types in Compose, hosted inside a data-binding layout,
 * with the selection state kept in a SearchMessageViewModel scoped to the activity. The fragment
 * builds a navigation bar, a search entry, a selected-count line with a select-all toggle, and one
 * row per event type. Row taps change the view model's selection and then call
 * toggleDeviceEventSelectAll, and Save calls updateDeviceEventSelected and
 * updateDeviceEventContent before returning to the search message screen. Close returns to the
 * same screen without those two calls.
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
import com.telvelia.vortex.compose.roundedBackground

class DeviceEventPickerFragment : Fragment() {
    /**
     * activityViewModels ties this instance to the hosting activity, so the selection state
     * survives navigating to the search screen and back.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(inflater,
            R.layout.fragment_mesaage_compose,container,false)
        // Only when opened from the filter ("sourceFragment" set); a missing argument skips this
        // reset.
        if (!this.arguments?.getString("sourceFragment").isNullOrEmpty()) {
            // The row click handler below uses the same pattern, calling
            // toggleDeviceEventSelectAll right after the list changes.
            viewModel.applyDeviceEventDisplay()
            viewModel.toggleDeviceEventSelectAll()
        }

        binding.viewModel = viewModel
        // Uses the view lifecycle rather than the fragment's, so bound observers stop when the
        // view is destroyed even if the fragment instance is kept on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Save is enabled only while at least one item is SELECTED. For example, after
                // deselecting all 10 items, any() is false and the action stays disabled until a
                // row is selected again.
                NavigationBar(
                    title = stringResource(R.string.message_event_type),
                    isArrowIcon = true,
                    actionText = stringResource(id = R.string.save),
                    closeOnClick = {
                        findNavController().safeNavigate(
                            R.id.action_deviceEventPickerFragment_to_searchMessageFragment,
                            args = null, navOptions = defaultNavOptions()
                        )
                    },
                    actionOnClick = {
                        viewModel.updateDeviceEventSelected()
                        viewModel.updateDeviceEventContent()
                        findNavController().safeNavigate(
                            R.id.action_deviceEventPickerFragment_to_searchMessageFragment,
                            args = null, navOptions = defaultNavOptions()
                        )
                    },
                    isEnableActionClick = viewModel.deviceEventDisplay.any { deviceEvent -> deviceEvent.attribute.selectedType.value == SelectedType.SELECTED }
                )
                // Only navigates to the search fragment and passes no arguments; no text is typed
                // on this screen.
                DeviceEventSearchBlock {
                    findNavController().safeNavigate(
                        R.id.action_deviceEventPickerFragment_to_deviceEventSearchFragment,
                        args = null, navOptions = defaultNavOptions()
                    )
                }
                DeviceEventSelectAllButton(viewModel)
                // Items are identified by position, and each row passes its index back to
                // selectDeviceEvent. The index is therefore an offset into deviceEventDisplay as
                // it was when the row was composed.
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    itemsIndexed(
                        items = viewModel.deviceEventDisplay
                    ) { index, deviceEvent ->
                        DeviceEventRowItem(
                            item = deviceEvent,
                            onSelectedClick = {
                                viewModel.selectDeviceEvent(index)
                                viewModel.toggleDeviceEventSelectAll()
                            })
                    }
                }
            }
        }

        return binding.root
    }
}

/**
 * Shows one 72dp-tall event type row: the type's picker icon, its name and description, and a
 * checkbox. The whole row is clickable and forwards the tap to onSelectedClick without changing
 * any state itself.
 */
@Composable
fun DeviceEventRowItem(item: DeviceEventItem,
    onSelectedClick: () -> Unit) {

    ConstraintLayout(
        modifier = roundedBackground(4,
                Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .padding(start = 16.dp, top = 8.dp, end = 16.dp),
                colorResource(R.color.surface03))
            .clickable { onSelectedClick() }
        ) {
        // These three references connect the icon, the text column and the checkbox in the
        // constraints below.
        val (eventIcon, textColumn, selectedIcon) = createRefs()

        Image(
            painter = painterResource(
                id = item.type.pickerIcon
            ),
            contentDescription = "",
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .constrainAs(eventIcon) {
                    // Linking both top and bottom to the parent centres the icon vertically within
                    // the row.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )

        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(textColumn) {
                    // The column starts 16dp after the icon's end, so its horizontal position
                    // follows the icon's 40dp width.
                    start.linkTo(eventIcon.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = item.type.nameRes),
                modifier = Modifier.wrapContentSize(),
                style = TextStyle(
                    color = colorResource(R.color.text02),
                    fontSize = 16.sp
                )

            )
            Text(
                text = stringResource(id = item.type.descRes),
                modifier = Modifier.wrapContentSize(),
                style = TextStyle(
                    color = colorResource(R.color.text05),
                    fontSize = 12.sp
                )

            )
        }

        Image(
            painter = when (item.attribute.selectedType.value) {
                // Only SELECTED shows the checked icon; every other selectedType value falls
                // through to the unchecked one.
                SelectedType.SELECTED -> painterResource(id = R.drawable.icon_status_checkbox_circle_checked_solid_normal)
                else -> painterResource(id = R.drawable.icon_status_checkbox_circle_unchecked_solid_normal)
            },
            contentDescription = "",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .constrainAs(selectedIcon) {
                    // The checkbox is pinned 16dp from the row's end and centred vertically, in
                    // the same way as the icon.
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
        )

    }
}

/**
 * Draws a search-field-looking bar: a 36dp rounded strip inside a 56dp box, with a search icon and
 * a hint label. Tapping anywhere on the strip calls onClick.
 */
@Composable
fun DeviceEventSearchBlock(onClick: () -> Unit) {
    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
    ) {
        val (row) = createRefs()

        Row(
            modifier = roundedBackground(4,
                    Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .padding(start = 16.dp, end = 16.dp),
                    colorResource(R.color.input01))
                .constrainAs(row) {
                    // Constraining all four edges to the parent centres the 36dp strip inside the
                    // 56dp box.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable { onClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // The padding is applied after size, so the 6dp comes out of the 24dp box and the
            // drawn icon gets about 18dp of width.
            Image(
                painter = painterResource(id = R.drawable.icon_general_search_line),
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically)
            )

            Text(
                text = stringResource(id = R.string.Search_event_type),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically),
                style = TextStyle(color = colorResource(R.color.text06), fontSize = 14.sp)
            )
        }

    }
}

/**
 * Shows how many items are selected out of the total, and a text button that runs
 * clickDeviceEventSelectAllButton. The counts are recomputed from deviceEventDisplay on every
 * recomposition; for example, 3 selected out of 10 fills x_x_Selected with 3 and 10.
 */
@Composable
fun DeviceEventSelectAllButton(viewModel: SearchMessageViewModel) {

    // Counts only items whose selectedType is exactly SELECTED, using the same test as the Save
    // button's enable check.
    val selectedItems = viewModel.deviceEventDisplay.filter {
        it.attribute.selectedType.value == SelectedType.SELECTED
    }
    val selectedCount = selectedItems.size
    val allCount = viewModel.deviceEventDisplay.size

    ConstraintLayout(modifier = Modifier
        .fillMaxWidth()
        .height(56.dp)
        .padding(bottom = 8.dp)
    ) {
        val (selectedText, selectAllText) = createRefs()

        Text(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(selectedText) {
                    start.linkTo(parent.start, 16.dp)
                    bottom.linkTo(parent.bottom)
                },
            text = stringResource(
                id = R.string.x_x_Selected,
                selectedCount,
                allCount
            ),
            style = TextStyle(
                color = if(selectedCount == 0) colorResource(R.color.text_alert) else colorResource(R.color.text05),
                fontSize = 14.sp
            )
        )

        Text(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(selectAllText) {
                    end.linkTo(parent.end, 16.dp)
                    // The 8dp bottom margin lifts this label above the baseline of the count text,
                    // which sits directly on the bottom edge.
                    bottom.linkTo(parent.bottom, 8.dp)
                }
                .clickable { viewModel.clickDeviceEventSelectAllButton() },
            text = if(viewModel.isDeviceEventSelectAllText.value) stringResource(R.string.Selecte_all) else stringResource(R.string.Deselecte_all),
            style = TextStyle(color = colorResource(R.color.text01), fontSize = 14.sp)
        )

    }
}
