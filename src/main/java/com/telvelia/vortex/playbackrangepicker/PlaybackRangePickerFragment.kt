/*
 * Lets the user pick a playback time range on a timeline, preview it in a draggable view cell, and
 * continue to a file-name step. It binds the activity-scoped view model's timeline, range and
 * view-cell controls into the layout and forwards timeline touches to the view model. Date-time
 * pickers feed chosen values back to the view model to adjust the range ends. Observers switch the
 * view cell between hidden, cloud and non-cloud sources and apply resolution changes. The close
 * button and back press share one exit path that stops streaming, closes the timeline connection
 * and finishes the activity.
 */
package com.telvelia.vortex.playbackrangepicker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.Source
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DateTimePickerDialog
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.common.extension.loadAsThumbnail
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.toString
import com.telvelia.vortex.databinding.FragmentPlaybackRangePickerBinding
import com.telvelia.vortex.widget.ViewCellOnTouchListener

@SuppressLint("ClickableViewAccessibility")
class PlaybackRangePickerFragment : BaseFragment() {

    private lateinit var binding: FragmentPlaybackRangePickerBinding
    /**
     * Scoped to the activity, so any fragment of this activity asking for this type gets the same
     * instance, including the fileName written on continue.
     */
    internal val viewModel: PlaybackRangePickerViewModel by activityViewModels()

    private val mTouchListener = View.OnTouchListener { view, motionEvent ->
        view.parent.requestDisallowInterceptTouchEvent(true)
        viewModel.handleTouchEvent(motionEvent)

        true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = FragmentPlaybackRangePickerBinding.inflate(inflater, container, false)
        // Needed so LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.timelineControl = viewModel.timelineControl
        binding.viewCellControl = viewModel.viewCellControl
        binding.timeFrameTimeline.apply {
            setTimelineControl(viewModel.timelineControl)
            setRangeControl(viewModel.playbackRangePickerRangeControl)
            setOnTouchListener(mTouchListener)
        }
        // Fills the hint with the minimum and maximum allowed range durations, formatted for the
        // current context.
        binding.limitationTextView.text = getString(
            R.string.time_limits_in_range,
            viewModel.durationMin.toString(requireContext()),
            viewModel.durationMax.toString(requireContext())
        )
        binding.timeFrameCloseButton.setOnDebounceClick {
            requireActivity().let { activity ->
                closeActivity(activity)
            }
        }
        binding.startDateTimeLayout.setOnDebounceClick {
            requireActivity().let { context ->
                val startDateTime = viewModel.playbackRangePickerRangeControl.startDateTime.value!!

                // The picker opens at the current start, and the picked value goes to
                // adjustDisplayStartDateTime rather than being written directly, so the view model
                // decides how the range changes.
                DateTimePickerDialog(
                    activity = context,
                    currentDateTime = startDateTime,
                    listener = { dateTime ->
                        viewModel.adjustDisplayStartDateTime(dateTime)
                    }).show()
            }
        }
        binding.endDateTimeLayout.setOnDebounceClick {
            requireActivity().let { context ->
                val endDateTime = viewModel.playbackRangePickerRangeControl.endDateTime.value!!

                // Mirrors the start picker for the end of the range, routed through
                // adjustDisplayEndDateTime.
                DateTimePickerDialog(
                    activity = context,
                    currentDateTime = endDateTime,
                    listener = { dateTime ->
                        viewModel.adjustDisplayEndDateTime(dateTime)
                    }).show()
            }
        }
        binding.timeFrameContinueButton.setOnDebounceClick {
            // The when is exhaustive over both action types, so adding one forces a prefix choice
            // here.
            val fileNamePrefix = when (viewModel.actionType) {
                ActionType.Archive -> "Archive_"
                ActionType.Export -> "Export_"
            }
            val startDateTime = viewModel.playbackRangePickerRangeControl.startDateTime.value
            // With a start set, the name is prefix plus eight date digits, an underscore and six
            // time digits, for example Export_ followed by yyyyMMdd_HHmmss.
            val startDateTimeString =
                if (startDateTime != null) startDateTime.toString("yyyyMMdd_HHmmss") else null
            viewModel.fileName.value = "$fileNamePrefix$startDateTimeString"

            // The name is stored in the shared view model before navigating, so the next
            // destination can read it.
            findNavController().safeNavigate(R.id.to_filename)
        }

        /**
         * Add the listeners for dragging view cell
         */
        val context = requireContext()
        val listener = ViewCellOnTouchListener(context, binding.timeFrameViewCell)
        binding.timeFrameViewCell.viewCellOuterFrame.setOnTouchListener(listener)

        // Each new thumbnail path reloads the snapshot image.
        viewModel.timelineControl.thumbnailFilePathName.observe(viewLifecycleOwner) {
            binding.timeFrameSnapshotImageView.loadAsThumbnail(requireContext(), it)
        }

        /**
         * Setup actions for display, resolution and streaming start
         */
        val viewCellControl = viewModel.viewCellControl
        val viewCell = binding.timeFrameViewCell.viewCell
        val device = viewModel.device
        // Reads playbackSource and the handle at the moment visibility changes, not when they
        // change on their own.
        viewCellControl.hideViewCell.observe(viewLifecycleOwner) { isHidden ->
            if (isHidden) {
                viewCell.hide()
            } else {
                val playbackSource = viewCellControl.playbackSource.value
                val handle = viewCellControl.streamingViewHandle
                val isCloudSource = playbackSource == Source.CLOUD
                val isFisheye = device.cameraType == CameraType.Fisheye

                // Cloud playback passes the fisheye flag and a callback that hands the created
                // surface back to the control; other sources only attach the handle.
                if (isCloudSource) {
                    viewCell.setCloudSource(handle, isFisheye) { surface ->
                        viewCellControl.setSurface(surface)
                    }
                } else {
                    viewCell.setSource(handle)
                }
            }
        }
        viewCellControl.resolution.observe(viewLifecycleOwner) {
            viewCell.setResolution(it)
        }

        /**
         * Load the latest thumbnail into the view cell
         */
        val thumbnailModel = viewModel.device.getLatestThumbnailGlideModel()
        binding.timeFrameViewCell.thumbnailImageView.setImageWithGlide(
            context = requireContext(),
            model = thumbnailModel,
            placeholderRes = R.drawable.black
        )

        /**
         * Close streaming resources and finish the hosting activity on back press.
         */
        activity?.let {
            // Registered against the view lifecycle, so the callback is removed when the view is
            // destroyed and a recreated view does not stack a second one.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                closeActivity(it)
            }
        }

        /**
         * Setup recording information popup
         */
        setupBottomSheetBehavior(
            binding.timelineInfoPopupMenu.timelineInfoPopup,
            viewModel.timelineInfoPopupState
        )

        return binding.root
    }

    /**
     * Streaming and the timeline connection are released before finish so nothing keeps running
     * against a closing activity.
     */
    private fun closeActivity(activity: FragmentActivity) {
        viewModel.viewCellControl.stopStreaming()
        viewModel.timelineControl.closeConnection()
        activity.finish()
    }

    /**
     * Helper method to setup the recording information popup
     *
     * @param view to show/hide popup
     * @param state live data holding the popup expand/collapse state
     */
    private fun setupBottomSheetBehavior(view: ViewGroup, state: MutableLiveData<Int>): BottomSheetBehavior<ViewGroup> =
        BottomSheetBehavior.from(view).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Only settled states such as expanded or collapsed are stored, so transient
                    // drag and settle states never reach the LiveData.
                    if (newState != BottomSheetBehavior.STATE_DRAGGING &&
                        newState != BottomSheetBehavior.STATE_SETTLING
                    ) {
                        state.value = newState
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            })
        }
}
