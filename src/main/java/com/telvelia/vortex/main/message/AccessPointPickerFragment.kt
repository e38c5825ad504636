/*
 * Lets the user pick access points in a fragment that shares SearchMessageViewModel with the
 * activity's other fragments. Its compose view shows a navigation bar, then either an empty-state
 * view or a search entry, a select-all text and a lazy list of rows. Row taps pass the row's list
 * index to the view model, and every selection is followed by a select-all sync. Save commits the
 * selection through three view model calls and then navigates to the search message screen; Back
 * navigates there with no commit calls.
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
import androidx.compose.foundation.layout.Spacer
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
import androidx.constraintlayout.compose.Visibility
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.NoSearchResult
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding
import com.telvelia.vortex.compose.roundedBackground

class AccessPointPickerFragment :Fragment() {

    /**
     * Scoped to the activity, so the picker, the search message screen and the access point search
     * screen all read and change the same selection state.
     */
    internal val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false because the fragment returns the root itself from
        // onCreateView.
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(
            inflater,
            R.layout.fragment_mesaage_compose, container, false
        )

        binding.viewModel = viewModel
        // Bound to the view's lifecycle rather than the fragment's, so layout bindings stop
        // observing when the view is torn down on navigation.
        binding.lifecycleOwner = viewLifecycleOwner

        // Only when opened from the filter ("sourceFragment" set) is the display list rebuilt and
        // select-all synced; without one, the current display and its selections are kept.
        if (!this.arguments?.getString("sourceFragment").isNullOrEmpty()) {
            // The select-all sync on the next line runs after the display is applied, the same
            // select-then-sync pairing used for each row tap below.
            viewModel.applyAccessPointDisplay()
            viewModel.toggleAccessPointSelectAll()
        }

        binding.composeView.setContent{
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                val title = stringResource(R.string.Access_control_point)
                val doneText = stringResource(R.string.save)

                // Back calls no view model update, so the selection is not committed through
                // updateAccessPointSelected or updateAccessPointContent; changes made to
                // accessPointDisplay stay in the shared view model.
                val onBackClick:()->Unit = {
                    findNavController().safeNavigate(
                        R.id.action_accessPointPickerFragment_to_searchMessageFragment,
                        null,
                        defaultNavOptions()
                    )
                }

                // All three view model calls finish before navigation is requested, in this order:
                // selected set, then content, then the group-by check.
                val onDoneClick:()->Unit = {
                    viewModel.updateAccessPointSelected()
                    viewModel.updateAccessPointContent()
                    viewModel.checkEnableGroupByDisplay()
                    findNavController().safeNavigate(
                        R.id.action_accessPointPickerFragment_to_searchMessageFragment,
                        null,
                        defaultNavOptions()
                    )
                }

                // Save is enabled only while at least one access point is selected
                val enableDone:Boolean =  viewModel.accessPointDisplay.any {
                    AccessPointItemUtils.selectedType(it) == SelectedType.SELECTED
                }

                NavigationBar(title, true, doneText, onBackClick, onDoneClick, enableDone)
                // With no control points, only the empty-state view is shown under the navigation
                // bar; the search entry, select-all text and list are all left out.
                if(viewModel.isEmptyControlPoint.value){
                    NoSearchResult()
                } else {
                    // The search entry is not a text field; tapping it opens the access point
                    // search screen, which works on the same activity-scoped view model.
                    SearchBlock(
                        onClick = {
                            findNavController().safeNavigate(
                                R.id.action_accessPointPickerFragment_to_accessPointSearchFragment,
                                null,
                                defaultNavOptions()
                            )
                        }
                    )
                    Column(
                        modifier = Modifier.background(colorResource(id = R.color.surface02)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        SelectAllButton(viewModel)
                        LazyColumn {
                            // The index i is the item's position in the full accessPointDisplay,
                            // hidden items included, because hidden items are skipped at render
                            // time rather than filtered out. For example, if item 1 is hidden, the
                            // third visible row still passes i = 2 to selectAccessPoint and
                            // setAccessPointExpanded.
                            itemsIndexed(viewModel.accessPointDisplay) { i, item ->
                                if(item.attribute.visible.value) {
                                    AccessPointRowItem(
                                        item = item,
                                        onSelectedClick = {
                                            viewModel.selectAccessPoint(i)
                                            viewModel.toggleAccessPointSelectAll()
                                        },
                                        onArrowClick = { viewModel.setAccessPointExpanded(i) },
                                    )
                                }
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
 * Draws one 44dp row: a checkbox icon, the access point name, an expand arrow and a divider. The
 * checkbox has three states from AccessPointItemUtils.selectedType: checked, unchecked, or the
 * checked-all icon for a partial selection. Parent rows use 20sp text and show the bottom divider;
 * other rows use 16sp and no divider. Only the checkbox and the arrow take taps; the rest of the
 * row does nothing.
 */
@Composable
fun AccessPointRowItem(
    item: AccessPointItem,
    onSelectedClick: () -> Unit,
    onArrowClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(44.dp)
    ) {
        val (icSelectedRef, tvNameRef, icArrowRef, divideRef) = createRefs()

        Image(
            painter = when (AccessPointItemUtils.selectedType(item)) {
                SelectedType.SELECTED -> painterResource(id = R.drawable.icon_status_checkbox_checked_solid_normal)
                SelectedType.UNSELECTED -> painterResource(id = R.drawable.icon_status_checkbox_unchecked_solid_disable)
                SelectedType.PARTIALSELECTED -> painterResource(id = R.drawable.icon_status_checkbox_checked_all_solid_normal)
            },
            modifier = Modifier
                .width(28.dp)
                .height(28.dp)
                .constrainAs(icSelectedRef) {
                    // The checkbox is pinned 16dp from the start and centred vertically by linking
                    // both top and bottom to the parent.
                    start.linkTo(parent.start, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable { onSelectedClick() },
            contentDescription = "",
        )

        Text(
            text = item.source.name,
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(tvNameRef) {
                    // The name sits 16dp after the checkbox and has no end constraint, so a long
                    // name is not clipped before the arrow.
                    start.linkTo(icSelectedRef.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            style = TextStyle(
                color = colorResource(id = R.color.text02),
                fontSize = if (item.attribute.role == Relationship.PARENT) {
                    20.sp
                } else {
                    16.sp
                }
            )
        )

        Image(
            painter = if (item.attribute.isExpanded.value == true) {
                painterResource(id = R.drawable.icon_general_arrow_bottom_solid)
            } else {
                painterResource(id = R.drawable.icon_general_arrow_top_solid)
            },
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .constrainAs(icArrowRef) {
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    // The arrow is shown only for parent rows, depending on the provider: "PDK"
                    // shows it when the item has the "Lock" or "Elevator" tag, "KISI" only for
                    // "Lock", and any other provider never shows it. For example, a child row
                    // tagged "Lock" under "PDK" gets Gone because its role is not PARENT.
                    visibility = when (AccessControlManager.shared().provider) {
                        "PDK" -> if (item.attribute.role == Relationship.PARENT && AccessPointItemUtils.hasTag(
                                item, "Lock"
                            )
                        ) {
                            Visibility.Visible
                        } else if (item.attribute.role == Relationship.PARENT && AccessPointItemUtils.hasTag(
                                item, "Elevator"
                            )
                        ) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                        "KISI" -> if (item.attribute.role == Relationship.PARENT && AccessPointItemUtils.hasTag(
                                item, "Lock"
                            )
                        ) {
                            Visibility.Visible
                        } else {
                            Visibility.Gone
                        }
                        else -> Visibility.Gone
                    }
                }
                .clickable { onArrowClick() },
            contentDescription = "",
        )

        Spacer(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(colorResource(id = R.color.line01))
                .constrainAs(divideRef) {
                    // The 1dp divider is anchored to the row's bottom edge, so it marks the end of
                    // each parent row.
                    bottom.linkTo(parent.bottom)
                    visibility = if (item.attribute.role == Relationship.PARENT) {
                        Visibility.Visible
                    } else {
                        Visibility.Gone
                    }
                }
        )
    }
}

/**
 * Draws a 56dp strip holding a 36dp rounded, input-coloured row with a search icon and label. The
 * whole row is one tap target that calls onClick. It takes no text input.
 */
@Composable
fun SearchBlock(
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        val (bgRef) = createRefs()

        // The fill, height and 16dp side padding go through roundedBackground together with the
        // corner value 4 and the input colour. Constraints and the click handler are chained onto
        // its result.
        Row(
            modifier = roundedBackground(
                4,
                Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .padding(start = 16.dp, end = 16.dp),
                colorResource(id = R.color.input01)
            )
                .constrainAs(bgRef) {
                    // Linking all four edges to the parent centres the 36dp row vertically in the
                    // 56dp strip.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .clickable { onClick() },
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Image(
                painter = painterResource(id = R.drawable.icon_general_search_line),
                modifier = Modifier
                    .size(24.dp, 24.dp)
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically),
                contentDescription = ""
            )
            Text(
                text = stringResource(id = R.string.search),
                modifier = Modifier
                    .wrapContentSize()
                    .padding(start = 6.dp)
                    .align(Alignment.CenterVertically),
                style = TextStyle(
                    color = colorResource(id = R.color.text06),
                    fontSize = 14.sp
                )
            )
        }
    }
}

/**
 * Draws the select-all text, pinned 16dp from the end and 10dp from the bottom of a 56dp strip.
 * Which label shows comes from isAccessPointSelectAllText, which must be non-null here because the
 * !! throws a NullPointerException on null. A true value shows the Selecte_all string and false
 * shows Deselecte_all. A tap calls clickAccessPointSelectAllButton and does no other work here.
 */
@Composable
fun SelectAllButton(
    viewModel: SearchMessageViewModel,
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
    ) {
        val tvRef = createRef()

        Text(
            text = if (viewModel.isAccessPointSelectAllText.value!!) {
                stringResource(id = R.string.Selecte_all)
            } else {
                stringResource(id = R.string.Deselecte_all)
            },
            modifier = Modifier
                .wrapContentSize()
                .constrainAs(tvRef) {
                    end.linkTo(parent.end, 16.dp)
                    bottom.linkTo(parent.bottom, 10.dp)
                }
                .clickable { viewModel.clickAccessPointSelectAllButton() },
            style = TextStyle(
                color = colorResource(id = R.color.text01),
                fontSize = 14.sp
            )
        )
    }
}
