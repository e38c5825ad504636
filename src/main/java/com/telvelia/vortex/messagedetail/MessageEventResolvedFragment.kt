/*
 * Shows a screen for marking a device's tampering events as resolved while that device's live
 * stream plays above the controls. It inflates a data-bound layout, binds it to a
 * MessageDetailViewModel shared across the hosting activity, starts streaming, and fills two
 * Compose views: one holds the title, text and buttons, the other a progress/success indicator.
 * The resolve button calls resetTampering on the view model and shows an alert if it throws.
 * Observers on the view cell control switch the video cell between hidden, direct and cloud
 * sources and pass on resolution changes. Streaming stops on cancel/close and again when the view
 * is destroyed.
 */
package com.telvelia.vortex.messagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import com.amplifyframework.datastore.generated.model.Source
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.CameraType
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.compose.PrimaryCancelButton
import com.telvelia.vortex.compose.PrimaryLoadingButton
import com.telvelia.vortex.compose.PrimaryLoadingButtonStatus
import com.telvelia.vortex.compose.progress.ProgressIndicator
import com.telvelia.vortex.databinding.FragmentMessageEventResolvedBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageEventResolvedFragment : Fragment() {
    /**
     * Scoped to the activity, so device, isResolved, viewCellControl and the progress flags are
     * shared with other fragments of that activity and outlive this fragment's view.
     */
    private val viewModel: MessageDetailViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentMessageEventResolvedBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_message_event_resolved, container, false
        )
        // Lets LiveData expressions in the layout refresh while this fragment is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.viewCellControl = viewModel.viewCellControl
        // Streaming starts as soon as the view is created. The cancel button handler stops it, and
        // so does view teardown.
        viewModel.startLiveStreaming()
        // thumbnailUri is null when the view model has no device; the black drawable is passed
        // alongside it to the image loader.
        val thumbnailUri = viewModel.device?.let { getLatestThumbnailGlideModel(it) }
        binding.viewCellLayout.thumbnailImageView.setImageWithGlide(requireContext(), thumbnailUri, R.drawable.black)
        binding.composeResolvedMessageAndButton.setContent {
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()) {
                Spacer(modifier = Modifier.height(40.dp))
                // The value is read directly rather than observed, and the !! means isResolved
                // must already hold a value when this content composes, or it throws
                // NullPointerException; true shows the success texts, false the update prompt.
                if (viewModel.isResolved.value!!) {
                    Text(
                        text = stringResource(id = R.string.send_feedback_success_title),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 0.dp, horizontal = 16.dp),
                        color = colorResource(id = R.color.text01),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(44.dp))
                    Text(
                        text = stringResource(id = R.string.Resolved_tampering_events_content),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 0.dp, horizontal = 16.dp),
                        color = colorResource(id = R.color.text04),
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center
                    )
                } else {
                    Text(
                        text = stringResource(id = R.string.Update_on_tampering_events),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 0.dp, horizontal = 16.dp),
                        color = colorResource(id = R.color.text01),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.height(44.dp))
                    Text(
                        text = stringResource(id = R.string.Update_on_tampering_events_content),
                        modifier = Modifier
                            .fillMaxWidth()
                            .wrapContentHeight()
                            .padding(vertical = 0.dp, horizontal = 16.dp),
                        color = colorResource(id = R.color.text04),
                        fontSize = 14.sp,
                        fontFamily = FontFamily.SansSerif,
                        textAlign = TextAlign.Center
                    )
                }
                // A weighted spacer takes all height the texts leave over, so the buttons sit at
                // the bottom of the column.
                Spacer(modifier = Modifier.weight(1f))
                // Unlike the !! check above, a null value here still shows the resolve button.
                if (viewModel.isResolved.value != true) {
                    // The status follows eventResolvedProgressing at composition time, and !!
                    // requires that flag to be non-null; true shows the loading state.
                    PrimaryLoadingButton(
                        text = stringResource(id = R.string.Resolved),
                        loadingText = stringResource(id = R.string.Resolved),
                        status = if (viewModel.eventResolvedProgressing.value!!) PrimaryLoadingButtonStatus.LOADING else PrimaryLoadingButtonStatus.NORMAL,
                        onClick = {
                            CoroutineScope(Dispatchers.Main).launch {
                                try {
                                    // Any exception from the reset reaches the catch; context is
                                    // null once the fragment is detached, and then no alert is
                                    // shown.
                                    viewModel.resetTampering()
                                } catch (e: Exception) {
                                    context?.let { AlertUtility.showResetTamperingFailedAlert(it) }
                                }
                            }
                        },
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The label is close once resolved and Cancel otherwise; on click, streaming stops
                // before the back-stack pop, so onDestroyView's later stopStreaming call is a
                // second stop.
                PrimaryCancelButton(
                    text = stringResource(id = if (viewModel.isResolved.value == true) R.string.close else R.string.Cancel),
                    onClick = {
                        viewModel.stopStreaming()
                        binding.composeResolvedMessageAndButton.findNavController().popBackStack()
                    }
                )
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
        binding.composeResolvedHint.setContent {
            Column(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight()) {
                // Receives the LiveData objects themselves, not their values, for progress and
                // success.
                ProgressIndicator(
                    progressing = viewModel.eventResolvedProgressing,
                    showSuccess = viewModel.showEventResolvedSuccess,
                    drawableId = R.drawable.illustration_success_dark,
                    stringId = R.string.Resolved
                )
            }
        }
        // Both !! here need the view model to hold a view cell control and a device before this
        // view is created, or creation fails with NullPointerException.
        val viewCellControl = viewModel.viewCellControl!!
        val viewCell = binding.viewCellLayout.viewCell
        val device = viewModel.device!!
        // Tied to viewLifecycleOwner, so these observers are removed with the view and a recreated
        // view does not stack duplicates; a null shouldHide throws.
        viewCellControl.hideViewCell.observe(viewLifecycleOwner) { shouldHide ->
            if (shouldHide!!) {
                viewCell.hide()
            } else {
                val streamingViewHandle = viewCellControl.streamingViewHandle
                // Example: source CLOUD on a fisheye camera calls setCloudSource(handle, true),
                // and the surface it yields is handed back through setSurface; any other source
                // passes the handle straight to setSource.
                val isCloud = viewCellControl.playbackSource.value == Source.CLOUD
                val isFisheye = device.cameraType == CameraType.Fisheye
                when (isCloud) {
                    false -> viewCell.setSource(streamingViewHandle)
                    true -> viewCell.setCloudSource(streamingViewHandle, isFisheye) { surface ->
                        viewCellControl.setSurface(surface)
                    }
                }
            }
        }
        viewCellControl.resolution.observe(viewLifecycleOwner) {
            // Each resolution emitted by the control is forwarded to the cell as it arrives.
            viewCell.setResolution(it)
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the stream started in onCreateView even when the screen is left without the cancel
        // button, before the view is released.
        viewModel.stopStreaming()
        super.onDestroyView()
    }
}
