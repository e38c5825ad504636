/*
 * Shows a full-screen list of choices for one deep-search attribute and writes the chosen value
 * back into a view model shared at activity scope. The fragment inflates a data-binding layout and
 * binds the view model and itself as lifecycle owner. It then fills the layout's Compose view with
 * a navigation bar and a scrollable column of menu rows. Which enum is listed depends on
 * selectedAttributeType, which must be non-null before this screen is composed or the first
 * composition throws. Tapping a row stores the value and pops the back stack, so the previous
 * destination finds the new choice in the same view model.
 */
package com.telvelia.vortex.deepsearch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.compose.MenuRow
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentDeepSearchAttributeSelectBinding
import com.telvelia.vortex.deepsearch.schema.Age
import com.telvelia.vortex.deepsearch.schema.ClothingColor
import com.telvelia.vortex.deepsearch.schema.Gender
import com.telvelia.vortex.deepsearch.schema.ObjectType
import com.telvelia.vortex.deepsearch.schema.VehicleColor
import com.telvelia.vortex.deepsearch.schema.VehicleType

/**
 * Holds no selection state of its own and reads and writes everything through the activity-scoped
 * view model.
 */
class DeepSearchAttributeSelectFragment : Fragment() {
    /**
     * activityViewModels returns the instance owned by the hosting activity, so the screen that
     * set selectedAttributeType before navigating here sees the same object when it reads the
     * result.
     */
    internal val viewModel: DeepSearchAttributeSearchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = FragmentDeepSearchAttributeSelectBinding.inflate(inflater, container, false)
        binding.apply {
            // The qualified this is needed because inside apply the bare name viewModel refers to
            // the binding's own variable, not the fragment's property.
            viewModel = this@DeepSearchAttributeSelectFragment.viewModel
            // Gives the binding a lifecycle so LiveData used in binding expressions is observed
            // only while this fragment is active.
            lifecycleOwner = this@DeepSearchAttributeSelectFragment
            composeView.apply {
                // Everything composed below lives inside the layout's ComposeView, so it sits
                // inside the same root that onCreateView returns.
                setContent {
                    // The outer column fills the screen on the surface02 background and stacks its
                    // children from the top.
                    Column(
                        Modifier
                            .fillMaxWidth()
                            .fillMaxHeight()
                            .background(colorResource(R.color.surface02)),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The title is the attribute type's string resource, and the !! throws if
                        // no type was set. The close action only pops back, leaving every
                        // selection as it was.
                        NavigationBar(
                            title = stringResource(this@DeepSearchAttributeSelectFragment.viewModel.selectedAttributeType.value!!.stringResourceId),
                            isArrowIcon = true,
                            closeOnClick = { this@apply.findNavController().popBackStack() },
                        )
                        // A fixed 56 dp gap separates the navigation bar from the list.
                        Spacer(modifier = Modifier
                            .fillMaxWidth()
                            .height(56.dp))
                        // Only this inner column scrolls, so the bar and spacer above stay in
                        // place while long lists of rows move.
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .fillMaxHeight()
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Each branch turns every constant of one enum into a row, marks the
                            // current value as selected and writes the tapped constant back before
                            // returning. Any attribute type not matched here falls to the empty
                            // else, leaving only the bar and spacer on screen.
                            when (this@DeepSearchAttributeSelectFragment.viewModel.selectedAttributeType.value!!) {
                                // The object type lives in its own holder, selectedObjectType, and
                                // gets a new value assigned, unlike the other branches, which
                                // change fields of selectedAttribute.
                                AttributeType.ObjectType -> {
                                    // values() yields constants in declaration order, so the row
                                    // order follows the enum.
                                    ObjectType.values().forEach { type ->
                                        MenuRow(
                                            imageResourceId = type.imageResourceId,
                                            colorResourceId = null,
                                            description = stringResource(type.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedObjectType.value == type,
                                            true,
                                            onClick = {
                                                if (type == ObjectType.Vehicle) {
                                                    // The analytics event fires only when Vehicle is
                                                    // picked, and it fires before the selection is
                                                    // stored.
                                                    Analytics.track("deeps:vehicle_tab")
                                                }
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedObjectType.value = type
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                // The branches from here on use the single object held in
                                // selectedAttribute, so it must be non-null too. Their clicks
                                // change a field on that object in place instead of assigning a
                                // new value to the holder.
                                AttributeType.Age -> {
                                    // For example, if age already holds one constant, that row
                                    // gets isSelected true and every other row false. When age is
                                    // null, no row is marked.
                                    Age.values().forEach { age ->
                                        MenuRow(
                                            imageResourceId = age.imageResourceId,
                                            colorResourceId = null,
                                            description = stringResource(age.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.age == age,
                                            true,
                                            onClick = {
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.age = age
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                // Gender rows use the same icon-only form as Age, with no color
                                // resource, and read and write the gender field.
                                AttributeType.Gender -> {
                                    Gender.values().forEach { gender ->
                                        MenuRow(
                                            imageResourceId = gender.imageResourceId,
                                            colorResourceId = null,
                                            description = stringResource(gender.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.gender == gender,
                                            true,
                                            onClick = {
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.gender = gender
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                // Color rows also pass the constant's colorResourceId, where the
                                // icon-only rows pass null.
                                AttributeType.UpperClothingColor -> {
                                    ClothingColor.values().forEach { clothingColor ->
                                        MenuRow(
                                            imageResourceId = clothingColor.imageResourceId,
                                            colorResourceId = clothingColor.colorResourceId,
                                            description = stringResource(clothingColor.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.upperClothingColor == clothingColor,
                                            true,
                                            onClick = {
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.upperClothingColor = clothingColor
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                // Lists the same ClothingColor constants as the upper branch but
                                // reads and writes lowerClothingColor, so the upper and lower
                                // choices stay independent.
                                AttributeType.LowerClothingColor -> {
                                    ClothingColor.values().forEach { clothingColor ->
                                        MenuRow(
                                            imageResourceId = clothingColor.imageResourceId,
                                            colorResourceId = clothingColor.colorResourceId,
                                            description = stringResource(clothingColor.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.lowerClothingColor == clothingColor,
                                            true,
                                            onClick = {
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.lowerClothingColor = clothingColor
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                // vehicleType on the shared attribute object is a separate field
                                // from selectedObjectType, which the first branch sets.
                                AttributeType.VehicleType -> {
                                    VehicleType.values().forEach { vehicleType ->
                                        MenuRow(
                                            imageResourceId = vehicleType.imageResourceId,
                                            colorResourceId = null,
                                            description = stringResource(vehicleType.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.vehicleType == vehicleType,
                                            true,
                                            onClick = {
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.vehicleType = vehicleType
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                // Vehicle colors pass their own color resource to each row, as the
                                // clothing colors do.
                                AttributeType.VehicleColor -> {
                                    VehicleColor.values().forEach { vehicleColor ->
                                        MenuRow(
                                            imageResourceId = vehicleColor.imageResourceId,
                                            colorResourceId = vehicleColor.colorResourceId,
                                            description = stringResource(vehicleColor.stringResourceId),
                                            isSelected = this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.vehicleColor == vehicleColor,
                                            true,
                                            onClick = {
                                                this@DeepSearchAttributeSelectFragment.viewModel.selectedAttribute.value!!.vehicleColor = vehicleColor
                                                this@apply.findNavController().popBackStack()
                                            })
                                    }
                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
        }
        // The inflated root already holds the ComposeView configured above, and its content
        // renders once the view is attached.
        return binding.root
    }
}
