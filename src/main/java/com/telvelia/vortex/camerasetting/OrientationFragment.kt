/*
 * Runs the screen for changing a camera's image orientation. It builds a screen-scoped
 * OrientationViewModel from the device and view-cell control held by the activity-shared
 * CameraSettingViewModel, starts live streaming, and loads the current video setting. Four buttons
 * send rotate, flip or mirror requests to that view model, which holds the pending state. The
 * action button saves the setting and then leaves the screen, while close leaves without saving.
 * The preview cell follows the view-cell control's hidden flag and resolution LiveData.
 */
package com.telvelia.vortex.camerasetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.common.BaseFragment
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.databinding.FragmentOrientationBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OrientationFragment : BaseFragment() {

    /**
     * Scoped to the activity, so its device and view-cell control are the ones the other camera
     * setting screens use.
     */
    private val viewModel: CameraSettingViewModel by activityViewModels()
    /**
     * Assigned in onCreateView, so reading it before then throws.
     */
    lateinit var orientationViewModel: OrientationViewModel

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        val binding: FragmentOrientationBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_orientation, container, false
        )
        // Bound LiveData only updates the layout while this fragment has a lifecycle owner.
        binding.lifecycleOwner = this

        val application = requireActivity().application
        val device = viewModel.device
        val viewCellControl = viewModel.viewCellControl
        val factory = OrientationViewModelFactory(application, device, viewCellControl)
        // The factory passes in the shared device and control, because the view model needs them
        // as constructor arguments.
        orientationViewModel = ViewModelProvider(this, factory).get(OrientationViewModel::class.java)
        orientationViewModel.startLiveStreaming()

        // If loading fails, the handler's callback finishes the whole activity, because the screen
        // cannot work without the current setting.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                orientationViewModel.getVideoSetting()
            } catch (e: Exception) {
                // A null context means the fragment is already detached, so the error is dropped.
                val context = context ?: return@launch
                ExceptionHandler.backendHandle(context, e, true, "") {
                    activity?.finish()
                }
            }
        }

        binding.viewCellControl = orientationViewModel.viewCellControl
        binding.viewModel = orientationViewModel

        val model = getLatestThumbnailGlideModel(viewModel.device)
        binding.viewCellLayout.thumbnailImageView.setImageWithGlide(requireContext(), model, R.drawable.black)

        binding.orientationNavigationBar.close.setOnDebounceClick { findNavController().popBackStack() }

        // The screen pops back only after the save returns. On an exception it stays open and
        // shows the failed_to_save message.
        binding.orientationNavigationBar.action.setOnDebounceClick {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    orientationViewModel.saveVideoSetting()
                    findNavController().popBackStack()
                } catch (e: Exception) {
                    val context = context ?: return@launch
                    ExceptionHandler.backendHandle(context, e, true, context.getString(R.string.failed_to_save))
                }
            }
        }

        // Each button only forwards one OrientationType, and the view model applies the change.
        binding.rightButton.setOnClickListener {
            orientationViewModel.setRotation(OrientationType.Clockwise)
        }

        binding.leftButton.setOnClickListener {
            orientationViewModel.setRotation(OrientationType.AntiClockwise)
        }

        binding.flipButton.setOnClickListener {
            orientationViewModel.setRotation(OrientationType.Flip)
        }

        binding.mirrorButton.setOnClickListener {
            orientationViewModel.setRotation(OrientationType.Mirror)
        }


        orientationViewModel.viewCellControl.apply {
            val viewCell = binding.viewCellLayout.viewCell
            val device = viewModel.device
            hideViewCell.observe(viewLifecycleOwner, Observer {
                // When the flag is true the cell is hidden. When it is false the cell is
                // reattached to the streaming surface handle.
                if (it) {
                    viewCell.hide()
                } else {
                    val surfaceHandle = streamingViewHandle

                    val source = playbackSource.value
                    val isFisheye = device.cameraType == CameraType.Fisheye
                    // Cloud playback also needs the fisheye flag, and it hands a surface back
                    // through the callback to setSurface.
                    if (source == Source.CLOUD) {
                        viewCell.setCloudSource(surfaceHandle, isFisheye) {
                            setSurface(it)
                        }
                    } else {
                        viewCell.setSource(surfaceHandle)
                    }
                }
            })

            resolution.observe(viewLifecycleOwner, Observer {
                viewCell.setResolution(it)

            })

        }
        return binding.root
    }
}
