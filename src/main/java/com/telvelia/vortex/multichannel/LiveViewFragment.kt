/*
 * Shows one device's live stream as a single cell in a paged multi-channel grid, picked by the
 * "page" and "position" arguments. The device comes from the activity-scoped
 * MultiChannelViewModel, and a ViewCellControl created per device drives the cell's video,
 * resolution and audio. Streaming starts only while the fragment is resumed and the view model's
 * currentPage equals this fragment's page, and stops on pause or when the page changes. Between
 * onResume and onPause, the focus border and audio follow the view model's focusCellIndex.
 */
package com.telvelia.vortex.multichannel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.gridlayout.widget.GridLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.StreamStatus
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.databinding.FragmentLiveViewBinding
import com.telvelia.vortex.databinding.LayoutViewCellBinding
import com.telvelia.vortex.singlechannel.VideoQualityType
import com.telvelia.vortex.singlechannel.ViewCellControl
import com.telvelia.vortex.singlechannel.ViewCellControlFactory

class LiveViewFragment : Fragment() {

    private val viewModel: MultiChannelViewModel by activityViewModels()
    private lateinit var binding: FragmentLiveViewBinding
    private lateinit var viewCellLayout: LayoutViewCellBinding

    private var control: ViewCellControl? = null
    private var page = -1
    private var position = -1
    private var device: DeviceItem? = null

    /**
     * Converts the grid-wide position to an index within the current page. For example, position 5
     * with a four-cell layout gives cell 1, so only a focus index of 1 shows this border and
     * enables its audio.
     */
    private val focusObserver: Observer<Int> = Observer { index ->
        val cap = ((viewModel.currentLayout.value!!) as LayoutOption).count
        val viewCellIndex = position % cap
        binding.focus.visibility = if (index == viewCellIndex) View.VISIBLE else View.GONE
        control?.enableAudio(index == viewCellIndex)
    }

    /**
     * isResume mirrors the resumed state. isStreaming records that this fragment asked for a
     * stream, so a stop is sent once and only after a start attempt.
     */
    private var isResume = false
    private var isStreaming = false

    private fun tryStartLiveStreaming() {
        // check if fragment lifecycle is RESUME
        if (!isResume) return
        // check if this page is now displaying on screen
        val currentPage = viewModel.currentPage.value ?: return
        if (currentPage != page) return
        val control = this.control ?: return

        // The flag is set even when the stream is past Initial, so a later stop still ends a
        // stream that is already running. Starting only from Initial keeps the repeated calls from
        // onResume and the page observer from restarting it.
        isStreaming = true
        if (control.streamingStatus.value == StreamStatus.Initial) {
            control.startLiveStreaming()
        }
    }

    private fun tryStopStreaming() {
        if (isStreaming) {
            isStreaming = false
            control?.stopStreaming()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // getInt returns 0 for a missing key, so both keys must be supplied by whoever creates the
        // fragment.
        page = requireArguments().getInt("page")
        position = requireArguments().getInt("position")
        device = viewModel.getDevice(position)

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_view, container, false)
        binding.lifecycleOwner = this
        binding.position = position
        binding.viewModel = viewModel
        viewCellLayout = binding.viewCellLayout

        // Zero size with weight 1 on both axes makes the grid split its space equally among all
        // cells.
        binding.root.layoutParams = GridLayout.LayoutParams().apply {
            width = 0
            height = 0
            columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
            rowSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f)
        }

        // With no device at this position, the placeholder stays visible and control stays null,
        // which makes the start and stop helpers do nothing.
        device?.let { device ->
            binding.placeholder.visibility = View.GONE

            // create ViewCellControl
            val factory = ViewCellControlFactory(
                requireActivity().application,
                device,
                VideoQualityType.SD,
                true,
            )
            // The control is scoped to this fragment's ViewModelStore and keyed by device.key2, so
            // each device in the store gets its own instance.
            control = ViewModelProvider(this, factory)[device.key2.toString(), ViewCellControl::class.java]
            binding.viewCellControl = control

            // set thumbnail image
            val latestThumbnail = device.getLatestThumbnailGlideModel()
            viewCellLayout.thumbnailImageView.setImageWithGlide(
                requireContext(),
                latestThumbnail,
                R.drawable.black,
            )

            val currentControl = this.control!!
            val cell = viewCellLayout.viewCell
            // When shown, the cell binds to the control's streaming handle. A cloud source also
            // needs the rendering surface handed back to the control, and the fisheye flag comes
            // from the camera type.
            currentControl.hideViewCell.observe(viewLifecycleOwner) {
                if (it!!) {
                    // hide ViewCell
                    cell.hide()
                } else {
                    // show ViewCell
                    val handle = currentControl.streamingViewHandle
                    val source = (currentControl.playbackSource.value == Source.CLOUD)
                    val isFisheye = (device.cameraType == CameraType.Fisheye)
                    if (source) {
                        cell.setCloudSource(handle, isFisheye) { surface ->
                            // surface callback
                            currentControl.setSurface(surface)
                        }
                    } else {
                        cell.setSource(handle)
                    }
                }
            }
            currentControl.resolution.observe(viewLifecycleOwner) {
                cell.setResolution(it)
            }

            // device click event
            binding.device.setOnDebounceClick {
                viewModel.changeFocusTo(device)
            }
        }

        // Page swipes start or stop the stream. Starting still needs the fragment to be resumed.
        viewModel.currentPage.observe(viewLifecycleOwner) { newPage ->
            // check if this page is now displaying on screen
            if (newPage == null || newPage != page) {
                // not displaying on screen, stop streaming
                tryStopStreaming()
            } else {
                // display on screen, start live streaming
                tryStartLiveStreaming()
            }
        }

        return binding.root
    }

    override fun onPause() {
        isResume = false
        tryStopStreaming()
        // The focus observer is attached only while resumed, and the border is hidden so a paused
        // cell shows no stale focus.
        viewModel.focusCellIndex.removeObserver(focusObserver)
        binding.focus.visibility = View.GONE
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        isResume = true
        tryStartLiveStreaming()
        // LiveData delivers its current value on observe, so focus and audio are recomputed right
        // away on resume.
        viewModel.focusCellIndex.observe(viewLifecycleOwner, focusObserver)

    }
}
