/*
 * Builds the deep-search filter screen and hands the finished filter back to the calling activity
 * as its result. All layout is drawn in Compose inside a data-bound view, and every value shown or
 * edited lives in a view model scoped to the activity. Tapping the device row or an attribute row
 * navigates to another screen. The device pick comes back through a fragment result listener,
 * while attribute picks are made against the shared view model. Apply records an analytics event,
 * sets the activity result with the view model's filter and closes the activity; closing from the
 * navigation bar finishes without setting a result.
 */
package com.telvelia.vortex.deepsearch

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.map.IntentExtras
import com.telvelia.vortex.compose.BasicRow
import com.telvelia.vortex.compose.BasicRowWithCustomSwitch
import com.telvelia.vortex.compose.CustomSwitchItem
import com.telvelia.vortex.compose.DateTimePicker
import com.telvelia.vortex.compose.MenuRowWithSwitch
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.compose.PrimaryNormalButton
import com.telvelia.vortex.compose.TitleRow
import com.telvelia.vortex.compose.search.SearchBar2
import com.telvelia.vortex.databinding.FragmentDeepSearchAttributeSearchBinding
import com.telvelia.vortex.deepsearch.schema.Accessories
import com.telvelia.vortex.deepsearch.schema.ClothingColor
import com.telvelia.vortex.deepsearch.schema.ObjectType
import com.telvelia.vortex.deepsearch.schema.VehicleColor
import com.telvelia.vortex.widget.DevicePickerFragment

/**
 * Fragment holding the filter form; it keeps no state of its own beyond the view model reference
 * and the device manager handle.
 */
class DeepSearchAttributeSearchFragment : Fragment() {

    /**
     * Scoped to the activity rather than this fragment, so values chosen here are still present
     * after the user goes to the device picker or attribute select screen and comes back.
     */
    private val viewModel by activityViewModels<DeepSearchAttributeSearchViewModel>()
    /**
     * Used only in the device picker result listener, to turn the returned keys back into device
     * objects.
     */
    private val deviceManager = DeviceManager.shared()

    /**
     * Inflates the binding, sets the Compose content and registers the device picker result
     * listener, all in one call. The listener is registered here, before the view is returned, so
     * a result delivered when the user comes back from the picker finds a listener waiting.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false; the fragment framework attaches the returned root
        // itself.
        val binding: FragmentDeepSearchAttributeSearchBinding =
            FragmentDeepSearchAttributeSearchBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Gives LiveData expressions in the bound layout a lifecycle to observe, so they update
        // while this fragment is active.
        binding.lifecycleOwner = this@DeepSearchAttributeSearchFragment
        binding.composeView.setContent {
            // Read through the property delegate inside composition, so a change to the research
            // flag recomposes the screen and shows or hides the object-type, plate, attribute and
            // accessory sections.
            val isResearch by viewModel.isResearch
            // Three stacked regions: navigation bar at the top, scrolling form in the middle and
            // the Apply button at the bottom.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .background(colorResource(R.color.surface02))
            ) {
                val (navBar, content, button) = createRefs()
                ConstraintLayout(modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(navBar) {
                        // Only the top edge is linked; the bar keeps its own wrapped height.
                        top.linkTo(parent.top)
                    }) {
                    // Finishing here sets no result, so the caller sees the activity's default
                    // result, which on Android is RESULT_CANCELED unless set earlier.
                    NavigationBar(stringResource(id = R.string.search), false, closeOnClick = {
                        activity?.finish()
                    })
                }
                // The form is bounded by the navigation bar above and the button below, and
                // scrolls within that space.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .constrainAs(content) {
                            top.linkTo(navBar.bottom)
                            bottom.linkTo(button.top, margin = 16.dp)
                            // Makes the column exactly as tall as the space between the bar's
                            // bottom and 16dp above the button, so long forms scroll there instead
                            // of running under the button.
                            height = Dimension.fillToConstraints
                        }
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TitleRow(stringResource(id = R.string.Search_by))

                    // The object-type switch appears only for a fresh search; in research mode the
                    // existing object type stays as it is.
                    if (!isResearch) {
                        // Items are built in ObjectType.entries order, so the index passed to
                        // onObjectTypeChange is a position in that same list, e.g. index 0 is the
                        // first entry.
                        BasicRowWithCustomSwitch(
                            title = stringResource(id = R.string.Object_type),
                            switchItems = ObjectType.entries.map {
                                CustomSwitchItem(
                                    icon = it.imageResourceId,
                                    text = stringResource(id = it.stringResourceId)
                                )
                            },
                            selectedIndex = viewModel.selectedObjectTypeIndex,
                            onSelectionChange = { index, _ ->
                                viewModel.onObjectTypeChange(index)
                            }
                        )
                    }

                    // The description is cast straight to String, so the view model must hold a
                    // non-null String there. The click passes the full camera list, the current
                    // selections and multi-select mode to the picker. Its answer returns through
                    // the listener registered below.
                    BasicRow(
                        title = stringResource(id = R.string.Deep_search_Device),
                        description = viewModel.selectedDevicesText.value as String,
                        icon = R.drawable.icon_general_arrow_right_solid,
                        showDivider = false,
                        onClick = {
                            val args = DevicePickerFragment.arguments(
                                devices = viewModel.cameras,
                                selections = viewModel.selectedDevices, singleSelect = false)
                            binding.composeView.findNavController().safeNavigate(R.id.action_devicePickerFragment, args, null)
                        })

                    TitleRow(stringResource(id = R.string.time_frame))

                    // Only the activity and the view model's start and end holders are passed,
                    // with no callback, so any change the picker makes has to go through those
                    // holders.
                    DateTimePicker(requireActivity(), viewModel.startTime, viewModel.endTime)

                    if (!isResearch) {
                        // The license plate field is shown only when the selected object type is
                        // Vehicle.
                        if (viewModel.selectedObjectType.value == ObjectType.Vehicle) {
                            TitleRow(stringResource(id = R.string.License_plate_search))

                            // The third argument is the pattern [a-zA-Z0-9]{0,10}: zero to ten
                            // ASCII letters or digits, with no spaces or symbols.
                            SearchBar2(
                                viewModel.licensePlate, "e.g., ABC1234", "[a-zA-Z0-9]{0,10}"
                            )
                        }

                        TitleRow(stringResource(id = R.string.Attribute_search))

                        // Each branch draws the attribute rows for one object type; any other type
                        // draws no attribute rows, though the heading above is still shown.
                        when (viewModel.selectedObjectType.value) {
                            ObjectType.Human -> {
                                // Every attribute row casts selectedAttribute to
                                // SelectAttributeViewState, so that value must be of that type
                                // whenever this branch runs. Each click stores which attribute was
                                // tapped in the shared view model before navigating, so the select
                                // screen opens with that choice already set.
                                val gender = (viewModel.selectedAttribute.value as SelectAttributeViewState).gender.stringResourceId
                                BasicRow(
                                    title = stringResource(id = R.string.Gender),
                                    description = stringResource(id = gender),
                                    icon = R.drawable.icon_general_arrow_right_solid,
                                    showDivider = true,
                                    enable = viewModel.isAttributeEnable.value as Boolean,
                                    onClick = {
                                        viewModel.selectedAttributeType.value = AttributeType.Gender
                                        binding.composeView.findNavController().safeNavigate(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
                                    })
                                // Same pattern as gender: the label comes from the chosen value's
                                // string resource and the click records AttributeType.Age before
                                // navigating.
                                val age = (viewModel.selectedAttribute.value as SelectAttributeViewState).age.stringResourceId
                                BasicRow(
                                    title = stringResource(id = R.string.Age),
                                    description = stringResource(id = age),
                                    icon = R.drawable.icon_general_arrow_right_solid,
                                    showDivider = true,
                                    enable = viewModel.isAttributeEnable.value as Boolean,
                                    onClick = {
                                        viewModel.selectedAttributeType.value = AttributeType.Age
                                        binding.composeView.findNavController().safeNavigate(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
                                    })
                                // For colour rows, exactly one of description and colorHint is
                                // non-null: ClothingColor.Any shows its text label with no swatch,
                                // and any other colour shows a colour swatch from its
                                // colorResourceId with no text.
                                val upperClothingColor = (viewModel.selectedAttribute.value as SelectAttributeViewState).upperClothingColor.stringResourceId
                                BasicRow(
                                    title = stringResource(id = R.string.Upper_body_clothing_color),
                                    description = if ((viewModel.selectedAttribute.value as SelectAttributeViewState).upperClothingColor == ClothingColor.Any) stringResource(id = upperClothingColor) else null,
                                    colorHint = if ((viewModel.selectedAttribute.value as SelectAttributeViewState).upperClothingColor != ClothingColor.Any) (viewModel.selectedAttribute.value as SelectAttributeViewState).upperClothingColor.colorResourceId else null,
                                    icon = R.drawable.icon_general_arrow_right_solid,
                                    showDivider = true,
                                    enable = viewModel.isAttributeEnable.value as Boolean,
                                    onClick = {
                                        viewModel.selectedAttributeType.value = AttributeType.UpperClothingColor
                                        binding.composeView.findNavController().safeNavigate(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
                                    })
                                // Same Any-versus-swatch rule as the upper-body row; this is the
                                // last human attribute row, so it draws no divider.
                                val lowerClothingColor = (viewModel.selectedAttribute.value as SelectAttributeViewState).lowerClothingColor.stringResourceId
                                BasicRow(
                                    title = stringResource(id = R.string.Lower_body_clothing_color),
                                    description = if ((viewModel.selectedAttribute.value as SelectAttributeViewState).lowerClothingColor == ClothingColor.Any) stringResource(id = lowerClothingColor) else null,
                                    colorHint = if ((viewModel.selectedAttribute.value as SelectAttributeViewState).lowerClothingColor != ClothingColor.Any) (viewModel.selectedAttribute.value as SelectAttributeViewState).lowerClothingColor.colorResourceId else null,
                                    icon = R.drawable.icon_general_arrow_right_solid,
                                    showDivider = false,
                                    enable = viewModel.isAttributeEnable.value as Boolean,
                                    onClick = {
                                        viewModel.selectedAttributeType.value = AttributeType.LowerClothingColor
                                        binding.composeView.findNavController().safeNavigate(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
                                    })
                            }

                            ObjectType.Vehicle -> {
                                // Vehicle rows follow the human rows: the label comes from the
                                // value's string resource and the click records
                                // AttributeType.VehicleType before navigating.
                                val vehicleType = (viewModel.selectedAttribute.value as SelectAttributeViewState).vehicleType.stringResourceId
                                BasicRow(
                                    title = stringResource(id = R.string.Vehicle_type),
                                    description = stringResource(id = vehicleType),
                                    icon = R.drawable.icon_general_arrow_right_solid,
                                    showDivider = true,
                                    enable = viewModel.isAttributeEnable.value as Boolean,
                                    onClick = {
                                        viewModel.selectedAttributeType.value = AttributeType.VehicleType
                                        binding.composeView.findNavController().safeNavigate(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
                                    })
                                // Uses the same rule as the clothing rows with VehicleColor.Any,
                                // e.g. Any gives a text label with no swatch, and any other colour
                                // gives a swatch with no text.
                                val vehicleColor = (viewModel.selectedAttribute.value as SelectAttributeViewState).vehicleColor.stringResourceId
                                BasicRow(
                                    title = stringResource(id = R.string.Color),
                                    description = if ((viewModel.selectedAttribute.value as SelectAttributeViewState).vehicleColor == VehicleColor.Any) stringResource(id = vehicleColor) else null,
                                    colorHint = if ((viewModel.selectedAttribute.value as SelectAttributeViewState).vehicleColor != VehicleColor.Any) (viewModel.selectedAttribute.value as SelectAttributeViewState).vehicleColor.colorResourceId else null,
                                    icon = R.drawable.icon_general_arrow_right_solid,
                                    showDivider = false,
                                    enable = viewModel.isAttributeEnable.value as Boolean,
                                    onClick = {
                                        viewModel.selectedAttributeType.value = AttributeType.VehicleColor
                                        binding.composeView.findNavController().safeNavigate(R.id.action_deepSearchAttributeSearchFragment_to_deepSearchAttributeSelectFragment)
                                    })
                            }

                            else -> {}
                        }

                        // The isAttributeEnable flag drives this note and also the enable state of
                        // every attribute row above, so the rows are disabled exactly when the
                        // note is shown; the flag is cast to Boolean and must not be null.
                        if (!(viewModel.isAttributeEnable.value as Boolean)) {
                            Text(
                                text = stringResource(id = R.string.does_not_support_this_feature_note),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .wrapContentHeight()
                                    .padding(
                                        start = 16.dp,
                                        top = 24.dp,
                                        end = 16.dp,
                                        bottom = 8.dp
                                    )
                                    .semantics {
                                        // Exposes Compose test tags as view resource IDs so UI
                                        // automation tools that look up views by ID can find this
                                        // text.
                                        testTagsAsResourceId = true
                                    },
                                color = colorResource(R.color.text05),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Medium,
                                fontFamily = FontFamily.SansSerif,
                            )
                        }

                        // Accessory switches are shown for Human only, so a Vehicle search never
                        // shows them.
                        if (viewModel.selectedObjectType.value == ObjectType.Human) {
                            TitleRow(stringResource(id = R.string.Search_accessories))

                            // Walks every Accessories value but draws a row only for Bag and Hat;
                            // any other value is skipped. Bag is bound to selectedBackpack and Hat
                            // to selectedHat.
                            Accessories.values().forEach {
                                if (it == Accessories.Bag) {
                                    MenuRowWithSwitch(
                                        imageResourceId = it.imageResourceId,
                                        description = stringResource(id = it.stringResourceId),
                                        checkedState = viewModel.selectedBackpack,
                                        showDivider = true,
                                        onCheckedChange = {
                                            viewModel.selectedBackpack.value = it
                                        }
                                    )
                                } else if (it == Accessories.Hat) {
                                    // Hat is drawn after Bag as the final row, so it has no
                                    // divider.
                                    MenuRowWithSwitch(
                                        imageResourceId = it.imageResourceId,
                                        description = stringResource(id = it.stringResourceId),
                                        checkedState = viewModel.selectedHat,
                                        showDivider = false,
                                        onCheckedChange = {
                                            viewModel.selectedHat.value = it
                                        }
                                    )
                                }
                            }
                        }

                    }

                }
                // Fixed 50dp tall and pinned 16dp above the bottom edge; the form's bottom
                // constraint refers to this region.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp)
                        .constrainAs(button) {
                            bottom.linkTo(parent.bottom, margin = 16.dp)
                        }

                ) {
                    // Order matters: the event is tracked, then the result is set, then the
                    // activity finishes. The result must be set before finish so the caller
                    // receives RESULT_OK with the filter under the key deepSearchFilter. The
                    // event's type value is "research" when the research flag is true and "search"
                    // otherwise.
                    PrimaryNormalButton(
                        stringResource(id = R.string.Apply),
                        onClick = {
                            var event_type = ""
                            if (viewModel.isResearch.value as Boolean) {
                                event_type = "research"
                            } else {
                                event_type = "search"
                            }
                            Analytics.track(
                                "deeps:search_click",
                                mapOf("type" to event_type)
                            )
                            activity?.setResult(
                                Activity.RESULT_OK,
                                Intent().putExtra("deepSearchFilter", viewModel.filter)
                            )
                            activity?.finish()
                        }
                    )
                }
            }
        }

        // Receives the device picker's answer under the request key DevicePickerFragment. The !!
        // throws if neither branch yields an array, and each element must be a DevicePrimaryKey or
        // the cast throws.
        setFragmentResultListener("DevicePickerFragment", { _, result ->
            val selection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From TIRAMISU on, the helper reads the keys; on older releases the array is read
                // directly from the selection entry of the bundle.
                IntentExtras.getSelectedDeviceKeys(result)
            } else {
                result.getParcelableArray("selection")
            }!!.map { it as DevicePrimaryKey }

            // Turns the returned keys back into devices, then stores only each device's key2 as
            // the view model's selection, which the device row's description and the next picker
            // launch then read.
            val devices = deviceManager.findDevicesByKey(selection)
            viewModel.setSelectedDevices(devices.map { it.key2 })
        })

        // The root of the bound layout, which hosts the Compose content set above.
        return binding.root
    }
}
