/*
 * Shows the screen where the user names an archive or export before it is created, sharing
 * PlaybackRangePickerViewModel with the activity so values chosen on earlier screens are
 * available. All wiring happens in onCreateView: a back handler that ignores presses while the
 * view model reports loading, button labels chosen by actionType, input filters on the name field,
 * and an action button that logs an analytics event, then calls createArchive or export. Failures
 * come back through the view model's exception LiveData and are passed to ExceptionHandler.
 */
package com.telvelia.vortex.playbackrangepicker

import android.content.Context
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.Event
import com.telvelia.vortex.common.ExceptionHandler
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.compose.ExceptionState
import com.telvelia.vortex.databinding.FragmentPlaybackFilenameBinding
import com.telvelia.vortex.singlechannel.StartFrom

class PlaybackFileNameFragment : Fragment() {
    /**
     * Scoped to the activity, so actionType, startFrom, device and isLoading hold what other
     * fragments of the same activity set before this one is shown.
     */
    private val viewModel: PlaybackRangePickerViewModel by activityViewModels()

    private fun hideKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Tied to viewLifecycleOwner, so the callback is removed with this view. isLoading must
        // already hold a value when back is pressed, or the !! throws.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (viewModel.isLoading.value!!) {
                    // User should wait for the [archive/export] done.
                } else {
                    findNavController().popBackStack()
                }
            }
        })

        val binding = FragmentPlaybackFilenameBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        binding.back.setOnDebounceClick { findNavController().popBackStack() }

        // Without a context, the bare layout is returned with no labels, action listener,
        // thumbnail or exception observer attached.
        context ?: return binding.root

        // Identity comparison; if actionType is neither case, the button keeps the layout's texts
        // and a click only computes the source label.
        if (viewModel.actionType === ActionType.Archive) {
            binding.actionButton.disableText = requireContext().getString(R.string.Archive)
            binding.actionButton.loadingText = requireContext().getString(R.string.Archiving)
            binding.actionButton.normalText = requireContext().getString(R.string.Archive)
        } else if (viewModel.actionType === ActionType.Export) {
            binding.actionButton.disableText = requireContext().getString(R.string.Export)
            binding.actionButton.loadingText = requireContext().getString(R.string.Exporting)
            binding.actionButton.normalText = requireContext().getString(R.string.Export)
        }
        binding.fileNameLayout.setOnFocusChangeListener { view, hasFocus ->
            if (view.id != R.id.filNameEditText) {
                hideKeyboard()
            }
        }
        binding.fileNameEditText.filNameEditText.apply {
            // Appending with += keeps any filters already set on the field; the file name filter
            // runs first, then the 128-character limit.
            filters += arrayOf(FileNameInputFilter())
            // The max length of name.
            filters += InputFilter.LengthFilter(128)
            // Consuming every long click keeps the field's long-press menu from opening.
            setOnLongClickListener { true }
        }
        binding.actionButton.setOnDebounceClick {
            val source =
                when (viewModel.startFrom) {
                    StartFrom.View -> "view"
                    StartFrom.Message -> "msg"
                    StartFrom.PushNotification -> "notify"
                    StartFrom.DeepSearch -> "deeps"
                    StartFrom.SearchLight -> "search_light"
                }
            if (viewModel.actionType === ActionType.Archive) {
                Analytics.trackEnd("archive:generate", mapOf("source" to source))
                viewModel.createArchive()
            } else if (viewModel.actionType === ActionType.Export) {
                Analytics.trackEnd("export:generate", mapOf("source" to source))
                viewModel.export()
            }
        }

        val latestThumbnailGlideModel = getLatestThumbnailGlideModel(viewModel.device)
        binding.fileNameLatestThumbnailImageView.setImageWithGlide(requireContext(), latestThumbnailGlideModel, R.drawable.black)

        viewModel.exception.observe(viewLifecycleOwner) { event: Event<ExceptionState> ->
            event.getContentIfNotHandled()?.let {
                val title = getString(it.title)
                ExceptionHandler.backendHandle(requireContext(), it.exception, title)
            }
        }

        return binding.root
    }
}
