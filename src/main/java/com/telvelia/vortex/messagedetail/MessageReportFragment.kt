/*
 * Shows a report screen whose send button submits user feedback through a view model shared with
 * the hosting activity, then leaves the screen on success or shows an alert on failure. The close
 * button leaves without sending.
 */
package com.telvelia.vortex.messagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.common.AlertUtility
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.FragmentMessageReportBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MessageReportFragment : Fragment() {
    /**
     * Scoped to the activity, so this screen reads the same instance as the activity's other
     * screens.
     */
    private val viewModel by activityViewModels<MessageDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentMessageReportBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = this
        binding.sendButton.setOnDebounceClick {
            // Tied to the view's lifecycle, so a pending send is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                try {
                    viewModel.sendUserFeedback()
                    // Runs only if sendUserFeedback returned without throwing.
                    findNavController().popBackStack()
                } catch (e: CancellationException) {
                    // Rethrown so cancellation is not reported to the user as a failed report.
                    throw e
                } catch (e: Exception) {
                    AlertUtility.showFailedToReportAlert(requireContext())
                }
            }
        }
        binding.closeButton.setOnDebounceClick {
            findNavController().popBackStack()
        }

        return binding.root
    }
}
