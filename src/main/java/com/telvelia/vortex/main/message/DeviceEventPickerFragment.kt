package com.telvelia.vortex.main.message

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.defaultNavOptions
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.compose.NavigationBar
import com.telvelia.vortex.databinding.FragmentMesaageComposeBinding

class DeviceEventPickerFragment : Fragment() {
    /**
     * Shared at activity scope, so these selections are the same state the message search screens
     * read after navigating back.
     */
    private val viewModel: SearchMessageViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DataBindingUtil.inflate<FragmentMesaageComposeBinding>(inflater,
            R.layout.fragment_mesaage_compose,container,false)
        // Kotlin's String?.toBoolean() is true only for "true" in any case; a missing argument or
        // any other text skips this reset.
        if (this.arguments?.getString("sourceFragment").toBoolean()) {
            viewModel.applyDeviceEventDisplay()
            // Called after each change to the event list, both here and on row taps below.
            viewModel.toggleDeviceEventSelectAll()
        }

        binding.viewModel = viewModel
        // Lets the binding observe the view model's observable fields with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        binding.composeView.setContent {
            Column(
                modifier = Modifier
                    .background(colorResource(id = R.color.surface02)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Back leaves without calling the update methods, so unsaved picks are not
                // committed; Save commits both before navigating.
                NavigationBar(
                    title = stringResource(R.string.message_event_type),
                    rightEnable = true,
                    interactionSourceRight = stringResource(id = R.string.save),
                    interactionLeft = {
                        findNavController().safeNavigate(
                            R.id.action_deviceEventPickerFragment_to_searchMessageFragment,
                            navOptions = defaultNavOptions()
                        )
                    },
                    interactionRight = {
                        viewModel.updateDeviceEventSelected()
                        viewModel.updateDeviceEventContent()
                        findNavController().safeNavigate(
                            R.id.action_deviceEventPickerFragment_to_searchMessageFragment,
                            navOptions = defaultNavOptions()
                        )
                    },
                    isSelected = viewModel.deviceEventDisplay.any { deviceEvent -> deviceEvent.attribute.selectedType.value == SelectedType.SELECTED }
                )
                DeviceEventSearchBlock {
                    findNavController().safeNavigate(
                        R.id.action_deviceEventPickerFragment_to_deviceEventSearchFragment,
                        navOptions = defaultNavOptions()
                    )
                }
                DeviceEventSelectAllButton(viewModel)
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 16.dp)
                ) {
                    // The index is the position in deviceEventDisplay, the list selectDeviceEvent
                    // is given it for.
                    itemsIndexed(
                        items = viewModel.deviceEventDisplay
                    ) { index, deviceEvent ->
                        DeviceEventRowItem(
                            deviceEvent = deviceEvent,
                            selected = {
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
