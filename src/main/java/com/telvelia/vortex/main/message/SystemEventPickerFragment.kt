/*
 * Builds the screen for choosing system event types: a data-binding layout whose compose view
 * hosts a Compose UI. Selection is read and changed through an activity-scoped
 * SearchMessageViewModel, so the fragment keeps no selection state of its own. The screen stacks a
 * navigation bar, a search field that opens a separate screen, a select-all row with a selected
 * count, and one row per displayed event. Tapping a row selects it by index and then recomputes
 * the select-all state. Save commits the selection through the view model and returns to the
 * search screen, while back returns without those calls.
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
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class SystemEventPickerFragment : Fragment() {
    /**
     * activityViewModels returns the instance owned by the host activity, so other fragments in
     * that activity that ask for this type share the same selection.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is assigned to the binding only after the optional refresh below. The
        // view's lifecycle owner is used rather than the fragment's, so observation ends when the
        // view is destroyed.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose,
            container,
            false
        ).apply {
            // The caller can ask for the displayed event list to be refreshed
            if(!this@SystemEventPickerFragment.arguments?.getString("sourceFragment").isNullOrEmpty()){
                // A missing argument skips this. The display list
                // is refreshed before the select-all state is recomputed from it.
                this@SystemEventPickerFragment.viewModel.applySystemEventDisplay()
                this@SystemEventPickerFragment.viewModel.toggleSystemEventSelectAll()
            }
            viewModel = this@SystemEventPickerFragment.viewModel
            lifecycleOwner = this@SystemEventPickerFragment.viewLifecycleOwner
        }

        binding.composeView.setContent {
            Column(
                modifier = Modifier.background(colorResource(R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val navigationBarTitle = stringResource(R.string.message_event_type)
                val navigationBarRightText = stringResource(R.string.save)
                // True when at least one displayed row is SELECTED and false for an empty list or
                // when no row is selected. It is passed as NavigationBar's last argument.
                var hasSelectedSystemEvent = viewModel.systemEventDisplay.any {
                    it.attribute.selectedType.value == SelectedType.SELECTED
                }

                // The first lambda only navigates back, and the second is the save action. Both
                // use the same action id, so back and save reach the same destination.
                NavigationBar(navigationBarTitle,true, navigationBarRightText,
                    { findNavController().safeNavigate(
                        R.id.action_systemEventPickerFragment_to_searchMessageFragment,null,defaultNavOptions()
                    ) },
                    {
                        // The selection update runs before the content update, and both run before
                        // navigating back to the search screen.
                        viewModel?.updateSystemEventSelected()
                        viewModel.updateSystemEventContent()
                        findNavController().safeNavigate(
                            R.id.action_systemEventPickerFragment_to_searchMessageFragment,null,defaultNavOptions()
                        )
                    },
                    hasSelectedSystemEvent
                )

                // Tapping the field opens a separate event search screen instead of filtering this
                // list in place.
                SystemEventSearchBlock {
                    findNavController().safeNavigate(
                        R.id.action_systemEventPickerFragment_to_systemEventSearchFragment,null,defaultNavOptions())
                }

                SystemEventSelectAllButton(viewModel)

                LazyColumn(contentPadding = PaddingValues(vertical = 16.dp)) {
                    // Rows come from systemEventDisplay, and each row's index is what
                    // selectSystemEvent receives, so it must match the position in that same list.
                    items(viewModel?.systemEventDisplay!!.size){ itemIndex->
                        SystemEventRowItem(viewModel?.systemEventDisplay!![itemIndex]) {
                            // toggleSystemEventSelectAll follows every row tap, as on entry, so
                            // the select-all state tracks the changed selection.
                            viewModel?.selectSystemEvent(itemIndex)
                            viewModel.toggleSystemEventSelectAll()
                        }
                    }

                }

            }
        }


        return binding.root
    }
}

/**
 * Draws one event row with an icon, a name and description column, and a checkbox image chosen
 * from the item's selected state. A tap anywhere on the card calls onSelectedClick.
 */
@Composable
fun SystemEventRowItem(
    item: SystemEventItem,
    onSelectedClick: () -> Unit
) {
    // Padding comes before background and clickable, so the 8 dp top gap and 16 dp side gaps stay
    // outside both the card and its tap area. The visible card is 72 - 8 = 64 dp tall.
    val containerModifier = Modifier
        .fillMaxWidth()
        .height(72.dp)
        .padding(
            start = 16.dp,
            top = 8.dp,
            end = 16.dp
        )
        .background(
            color = colorResource(R.color.surface03),
            shape = RoundedCornerShape(4.dp)
        )
        .clickable(
            onClick = {
                onSelectedClick.invoke()
            }
        )
    ConstraintLayout(
        modifier = containerModifier,
    ) {
        // Linking top and bottom to the parent centres each child vertically. The text column
        // starts 16 dp after the icon's end.
        val (leftRef, centerRef, rightRef) = createRefs()
        Image(
            modifier = Modifier
                .width(40.dp)
                .height(40.dp)
                .constrainAs(leftRef) {
                    start.linkTo(parent.start, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = painterResource(item.type.pickerIcon),
            contentDescription = "",
        )
        Column(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(centerRef) {
                    start.linkTo(leftRef.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(item.type.nameRes),
                style = TextStyle(
                    color = colorResource(R.color.text02),
                    fontSize = 16.sp,
                ),
            )
            Text(
                modifier = Modifier.wrapContentSize(),
                text = stringResource(item.type.descRes),
                style = TextStyle(
                    color = colorResource(R.color.text05),
                    fontSize = 12.sp,
                ),
            )
        }

        // Only SELECTED shows the checked circle, and every other selectedType value gets the
        // unchecked one.
        val rightImagePainter = when (item.attribute.selectedType.value) {
            SelectedType.SELECTED -> {
                painterResource(R.drawable.icon_status_checkbox_circle_checked_solid_normal)
            }
            else -> {
                painterResource(R.drawable.icon_status_checkbox_circle_unchecked_solid_normal)
            }
        }
        Image(
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .constrainAs(rightRef) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            painter = rightImagePainter,
            contentDescription = "",
        )
    }
}
/**
 * Draws a non-editable search field: a 36 dp rounded box centred in a 56 dp strip, which leaves
 * (56 - 36) / 2 = 10 dp above and below. A tap calls onClick.
 */
@Composable
fun SystemEventSearchBlock(
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        val (containerRef) = createRefs()
        // Padding precedes background and clickable, so the box and its tap area are inset 16 dp
        // from each side.
        val containerModifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(
                start = 16.dp,
                end = 16.dp
            )
            .background(
                color = colorResource(R.color.input01),
                shape = RoundedCornerShape(4.dp)
            )
            .constrainAs(containerRef) {
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
            }
            .clickable(
                onClick = { onClick.invoke() }
            )
        Row(
            modifier = containerModifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 6 dp start padding lies inside the 24 dp size, which leaves 18 dp of width for
            // the icon.
            Image(
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .padding(
                        start = 6.dp,
                    )
                    .align(Alignment.CenterVertically),
                painter = painterResource(R.drawable.icon_general_search_line),
                contentDescription = "",
            )
            Text(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(
                        start = 6.dp,
                    )
                    .align(Alignment.CenterVertically),
                text = stringResource(R.string.Search_event_type),
                style = TextStyle(
                    color = colorResource(R.color.text06),
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Shows the selected count out of the total on the left and a select-all or deselect-all toggle on
 * the right. Both values are recomputed from systemEventDisplay each time this composes.
 */
@Composable
fun SystemEventSelectAllButton(
    viewModel: SearchMessageViewModel
) {
    // Counts the SELECTED rows. With 3 of 10 rows selected, the label is formatted from (3, 10).
    val selectCount =  viewModel.systemEventDisplay.filter {
        it.attribute.selectedType.value == SelectedType.SELECTED
    }.count()
    val allCount =  viewModel.systemEventDisplay.count()

    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(bottom = 8.dp)
    ) {
        val (leftRef, rightRef) = createRefs()
        // A count of zero, which includes an empty list, switches the count label to the alert
        // colour.
        val color = if (selectCount == 0) {
            colorResource(R.color.text_alert)
        } else {
            colorResource(R.color.text05)
        }
        Text(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(leftRef) {
                    start.linkTo(parent.start, margin = 16.dp)
                    bottom.linkTo(parent.bottom)
                },
            text = stringResource(R.string.x_x_Selected, selectCount, allCount),
            style = TextStyle(
                color = color,
                fontSize = 14.sp,
            )
        )

        // The flag only chooses the label, with true showing the select-all text and false the
        // deselect-all text. The click itself is handled by clickSystemEventSelectAllButton.
        val str = if (viewModel.isSystemEventSelectAllText.value) stringResource(R.string.Selecte_all)
                  else stringResource(R.string.Deselecte_all)
        Text(
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(rightRef) {
                    end.linkTo(parent.end, margin = 16.dp)
                    // This text has an 8 dp bottom margin and the count text has none, so it sits
                    // 8 dp higher in the row, which already has 8 dp of bottom padding.
                    bottom.linkTo(parent.bottom, margin = 8.dp)
                }.clickable(
                    onClick = {
                        viewModel.clickSystemEventSelectAllButton()
                    }
                ),
            text = str,
            style = TextStyle(
                color = colorResource(R.color.text01),
                fontSize = 14.sp,
            )
        )
    }
}
