/*
 * Lets the user tune a camera's zoom, focus, auto or manual mode, full-range scan and iris while
 * watching its live view. Each control writes straight into the activity-scoped
 * FocusAdjustmentViewModel. onCreateView binds the layout, seeds the mode toggle, wires the
 * listeners, observes hideViewCell and resolution to drive the view cell, loads the latest
 * thumbnail and then starts live streaming. onDestroyView stops that stream, so streaming lasts
 * exactly as long as the view does.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.Source
import com.google.android.material.slider.Slider
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.databinding.FragmentFocusAdjustmentBinding

class FocusAdjustmentFragment : BaseFragment() {
    /**
     * Scoped to the activity rather than the fragment, so its state survives this fragment's
     * recreation and is shared with other fragments of the same activity.
     */
    private val focusAdjustmentViewModel by activityViewModels<FocusAdjustmentViewModel>()

    private val cameraSettingViewModel by activityViewModels<CameraSettingViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val fragmentFocusAdjustmentBinding = DataBindingUtil.inflate<FragmentFocusAdjustmentBinding>(
            inflater, R.layout.fragment_focus_adjustment, container, false
        ).apply {
            lifecycleOwner = this@FocusAdjustmentFragment
            viewCellControl = cameraSettingViewModel.viewCellControl
            focusAdjustment = focusAdjustmentViewModel
            // checkNotNull throws IllegalStateException if autoMode has no value yet. The initial
            // check runs before the listener below is attached, so seeding the toggle does not
            // write back into autoMode.
            mode.check(if (checkNotNull(focusAdjustmentViewModel.autoMode.value)) R.id.auto else R.id.manual)
            mode.addOnButtonCheckedListener { _, checkedId, isChecked ->
                if (!isChecked) return@addOnButtonCheckedListener
                focusAdjustmentViewModel.autoMode.value = checkedId == R.id.auto
            }
            zoom.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit
                // The value is sent only when the finger lifts, not on every drag step, so
                // intermediate slider positions never reach the view model.
                override fun onStopTrackingTouch(slider: Slider) {
                    focusAdjustmentViewModel.onZoomSliderTouchUp(slider.value)
                }
            })
            focus.slider.addOnSliderTouchListener(object : Slider.OnSliderTouchListener {
                override fun onStartTrackingTouch(slider: Slider) = Unit
                override fun onStopTrackingTouch(slider: Slider) {
                    focusAdjustmentViewModel.onFocusSliderTouchUp(slider.value)
                }
            })
            fullRangeScanFocus.switcher.setOnCheckedChangeListener(::onFullRangeScanChecked)
            fullyOpenedIris.switcher.setOnCheckedChangeListener(::onIrisChecked)
            navBar.close.setOnDebounceClick { onCloseClick(it) }
        }

        // The nested run blocks put viewCellControl and device members in scope, so unqualified
        // names such as streamingViewHandle, playbackSource, cameraType, hideViewCell and
        // resolution resolve against these receivers.
        cameraSettingViewModel.viewCellControl.run {
            val viewCell = fragmentFocusAdjustmentBinding.viewCellLayout.viewCell
            cameraSettingViewModel.device.run {
                cameraSettingViewModel.viewCellControl.run {
                    // Observing with viewLifecycleOwner detaches the observer when the view is
                    // destroyed, avoiding updates to a dead view cell.
                    hideViewCell.observe(viewLifecycleOwner) {
                        if (it) {
                            viewCell.hide()
                        } else {
                            val viewHandle = streamingViewHandle
                            val isCloudSource = playbackSource.value == Source.CLOUD
                            val fisheyeMode = cameraType == CameraType.Fisheye

                            // Cloud playback also needs the fisheye flag and a surface callback;
                            // other sources only take the stream handle.
                            if (isCloudSource) {
                                viewCell.setCloudSource(
                                    viewHandle,
                                    fisheyeMode,
                                    cameraSettingViewModel.viewCellControl::setSurface
                                )
                            } else {
                                viewCell.setSource(viewHandle)
                            }
                        }
                    }

                    resolution.observe(viewLifecycleOwner) {
                        viewCell.setResolution(it)
                    }
                }
            }
        }

        fragmentFocusAdjustmentBinding.viewCellLayout.thumbnailImageView.setImageWithGlide(
            requireContext(), cameraSettingViewModel.device.getLatestThumbnailGlideModel(), R.drawable.black
        )
        // Started after the observers are attached. It is paired with stopStreaming in
        // onDestroyView.
        focusAdjustmentViewModel.startLiveStreaming()
        return fragmentFocusAdjustmentBinding.root
    }

    override fun onDestroyView() {
        // Stops the stream before super tears down the view, so the stream never outlives the
        // view.
        focusAdjustmentViewModel.stopStreaming()
        super.onDestroyView()
    }

    /**
     * Full range scan focus checked change callback.
     */
    fun onFullRangeScanChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        // Also fires when the switch is changed in code, not only by a user tap.
        focusAdjustmentViewModel.fullRangeScan.value = isChecked
    }

    /**
     * Close button click callback.
     */
    private fun onCloseClick(view: View) {
        // Leaving this screen destroys the view, which in turn stops streaming via onDestroyView.
        findNavController().popBackStack()
    }

    /**
     * Fully opened iris checked change callback.
     */
    fun onIrisChecked(compoundButton: CompoundButton, isChecked: Boolean) {
        focusAdjustmentViewModel.iris.value = isChecked
    }
}
