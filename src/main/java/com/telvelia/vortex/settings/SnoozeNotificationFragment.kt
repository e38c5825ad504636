/*
 * Shows a Compose page for setting or clearing a snooze time, backed by a view model scoped to the
 * host activity. Apply and delete requests go to that view model. Its status events then either
 * close this screen or show a failure alert with a message for that operation.
 */
package com.telvelia.vortex.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.telvelia.vortex.R
import com.telvelia.vortex.common.AlertUtility
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SnoozeNotificationFragment : Fragment() {

    private val viewModel: SnoozeNotificationViewModel by activityViewModels()

    /**
     * Returns null when snoozeUntil is empty, so the page receives no delete action. Otherwise the
     * action first shows a confirmation alert and only deletes from its callback.
     */
    private fun getSupportDeleteFunction(snoozeUntil: String): (() -> Unit)? {
        return {
            AlertUtility.showRemoveSnoozeNotificationAlert(activity) {
                viewModel.deleteSnoozeUntil()
            }
        }.takeIf { snoozeUntil.isNotEmpty() }
    }

    private fun setOnBackPressedListener() {
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, false) {
                CoroutineScope(Dispatchers.Main).launch {
                    findNavController().popBackStack()
                }
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            setContent {
                // The !! throws if snoozeUntil holds no value, so the view model must be populated
                // before this view composes.
                val snoozeUntil = viewModel.snoozeUntil.value!!

                SnoozeNotificationPage(
                    snoozeUntil = snoozeUntil,
                    processing = viewModel.processing.value,
                    onClose = { findNavController().popBackStack() },
                    onApply = { instant, _ -> viewModel.setSnoozeUntil(instant) },
                    onDelete = getSupportDeleteFunction(snoozeUntil)
                )

                setOnBackPressedListener()

                viewModel.status.observe(viewLifecycleOwner) {
                    // Any other result, including null, falls through to the empty branch.
                    when (it.getContentIfNotHandled()) {
                        // Only a successful apply closes the screen. Failures leave it open behind
                        // an alert.
                        SnoozeNotificationStatus.ApplySuccess -> {
                            findNavController().popBackStack()
                        }
                        SnoozeNotificationStatus.ApplyFailed -> {
                            AlertUtility.showFailToConnectServerAlert(
                                requireActivity(),
                                getString(R.string.failed_to_apply)
                            )
                        }
                        SnoozeNotificationStatus.DeleteFailed -> {
                            AlertUtility.showFailToConnectServerAlert(
                                requireActivity(),
                                getString(R.string.failed_to_unsnooze)
                            )
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
