/*
 * Builds the single-channel playback screen by inflating the layout, binding the view model's
 * controls into it and wiring touch and LiveData observers to the video view cell and the two
 * timeline layouts. Collapsing the panel and fit-screen changes both go through
 * onViewCellSizeChanged, which asks the view model for a new cell translation. Timeline drags go
 * through onTouch to the activity-scoped TimelineControl. viewModel.device must already be set
 * when onCreateView runs, because it is read with !! several times.
 */
package com.telvelia.vortex.singlechannel

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.extension.loadAsThumbnail
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.common.timeline.TimelineControl
import com.telvelia.vortex.databinding.FragmentPlaybackBinding
import com.telvelia.vortex.widget.CommonGestureListener
import com.telvelia.vortex.widget.TouchListeners
import com.telvelia.vortex.widget.ViewCellOnTouchListener

class PlaybackFragment : Fragment() {

    lateinit var binding: FragmentPlaybackBinding

    private val viewModel: SingleChannelViewModel by activityViewModels()
    /**
     * Timeline touch events are sent to this activity-scoped instance, while the layout and both
     * timeline views are bound to viewModel.timelineControl.
     */
    private val timelineControl: TimelineControl by activityViewModels()
    /**
     * Created in onCreateView rather than at construction because it needs the view model's
     * device.
     */
    private lateinit var standardControl: StandardControl
    private val collapseController = PlaybackCollapseController()

    /**
     * Keeps the cell's pan position consistent when its size changes. The view model computes the
     * new translation from the old size, old translation and new size. If either old dimension is
     * zero, as before the cell has been laid out, it returns without moving the cell.
     */
    private fun onViewCellSizeChanged(oldWidth: Int, oldHeight: Int, translationX: Float, translationY: Float, newWidth: Int, newHeight: Int) {
        if (oldWidth == 0 || oldHeight == 0) return

        val (x, y) = viewModel.calculateTranslationOnViewCellSizeChanged(oldWidth, oldHeight, translationX, translationY, newWidth, newHeight)

        binding.viewCellLayout.viewCell.translationX = x
        binding.viewCellLayout.viewCell.translationY = y
    }

    /**
     * One shared listener serves both the normal timeline and the fullscreen drag area.
     */
    @SuppressLint("ClickableViewAccessibility")
    private val mTouchListener = View.OnTouchListener(::onTouch)

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        standardControl = StandardControl(viewModel.device!!, false )

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_playback, container, false)
        // Needed so LiveData expressions in the layout update with this fragment's lifecycle.
        binding.lifecycleOwner = this

        // Remember the view cell size before collapsing so its translation can be adjusted afterwards
        binding.standardControlTitleLayout.getCollapseImage().setOnDebounceClick {
            // Read before the toggle. Inside the callback, the cell's current width and height are
            // passed as the new size.
            val previousWidth = binding.viewCellLayout.viewCell.width
            val previousHeight = binding.viewCellLayout.viewCell.height
            collapseController.toggle(binding.playbackLayout) {
                onViewCellSizeChanged(previousWidth, previousHeight,
                    binding.viewCellLayout.viewCell.translationX, binding.viewCellLayout.viewCell.translationY,
                    binding.viewCellLayout.viewCell.width, binding.viewCellLayout.viewCell.height)
            }
        }

        binding.viewModel = viewModel
        binding.timelineControl = viewModel.timelineControl
        binding.collapseController = collapseController
        binding.standardControl = standardControl
        binding.viewCellControl = viewModel.playbackViewCellControl
        binding.messageRangeControl = viewModel.messageRangeControl

        binding.timelineControlLayout.timeline.setTimelineControl(viewModel.timelineControl)
        binding.timelineControlLayout.timeline.setOnTouchListener(mTouchListener)

        binding.timelineControlLayoutFullscreen.timeline.setTimelineControl(viewModel.timelineControl)
        // In fullscreen, touches are taken from the drag area layout, not from the timeline view
        // itself.
        binding.timelineControlLayoutFullscreen.fullscreenDragAreaLayout.setOnTouchListener(mTouchListener)

        // Combined through TouchListeners; the common tap listener, which toggles the operation
        // UI, is added first.
        val gestureListeners = mutableListOf<View.OnTouchListener>()

        gestureListeners.add(CommonGestureListener(requireContext()) { viewModel.toggleOperation() })

        // Fisheye cameras attach gestures to the cell itself. Other cameras attach them to the
        // outer frame, with a listener that gets the whole view cell layout.
        if (viewModel.device!!.cameraType == CameraType.Fisheye) {
            gestureListeners.add(FisheyeGestureController(requireActivity().application, viewModel.playbackViewCellControl, viewModel.device!!.online))
            binding.viewCellLayout.viewCell.setOnTouchListener(TouchListeners(gestureListeners))
        } else {
            gestureListeners.add(ViewCellOnTouchListener(requireContext(), binding.viewCellLayout))
            binding.viewCellLayout.viewCellOuterFrame.setOnTouchListener(TouchListeners(gestureListeners))
        }

        val thumbnailModel = getLatestThumbnailGlideModel(viewModel.device!!)
        binding.viewCellLayout.thumbnailImageView.setImageWithGlide(requireContext(), thumbnailModel, R.drawable.black)

        val viewCellControl = viewModel.playbackViewCellControl
        val viewCell = binding.viewCellLayout.viewCell
        val device = viewModel.device!!

        // Hide the view cell, or attach the cloud or local stream source to it
        viewCellControl.hideViewCell.observe(viewLifecycleOwner) { cond ->
            if (cond) {
                viewCell.hide()
            } else {
                val streamHandle = viewCellControl.streamingViewHandle
                // A null source is not equal to CLOUD, so it takes the local setSource path.
                val ds = viewCellControl.playbackSource.value as Source?

                val isCloud = ds == Source.CLOUD
                val isFEC = device.cameraType == CameraType.Fisheye

                if (isCloud) {
                    // Only the cloud path passes a callback, which hands the surface the cell
                    // provides back to viewCellControl.
                    viewCell.setCloudSource(streamHandle, isFEC) { viewCellControl.setSurface(it) }
                } else {
                    viewCell.setSource(streamHandle)
                }
            }
        }

        viewCellControl.resolution.observe(viewLifecycleOwner){
            viewCell.setResolution(it)
        }

        viewModel.fitScreenWithRatio.observe(viewLifecycleOwner, Observer {
            // The current cell size is the old size and the outer frame size is the new one. For
            // example, an 800x450 cell inside a 1080x608 frame gets a translation rescaled for
            // 1080x608.
            onViewCellSizeChanged(binding.viewCellLayout.viewCell.width, binding.viewCellLayout.viewCell.height,
                binding.viewCellLayout.viewCell.translationX, binding.viewCellLayout.viewCell.translationY,
                binding.viewCellLayout.viewCellOuterFrame.width, binding.viewCellLayout.viewCellOuterFrame.height)
        })

        // The same file path is loaded into both snapshot views, so the normal and fullscreen
        // layouts show the same thumbnail.
        viewModel.timelineControl.thumbnailFilePathName.observe(viewLifecycleOwner, { filePathName ->
            binding.timelineControlLayout.snapshotImageView.loadAsThumbnail(requireContext(), filePathName)
            binding.timelineControlLayoutFullscreen.fullscreenSnapshotImageView.loadAsThumbnail(requireContext(), filePathName)
        })

        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // Stops parent views from intercepting the rest of the gesture. Returning true consumes
        // every event, so the timeline receives the whole drag sequence.
        view.parent.requestDisallowInterceptTouchEvent(true)
        timelineControl.handleTouchEvent(motionEvent)
        return true
    }
}
