/*
 * Shows one message's detail screen by binding the activity-scoped view model's messageDetail into
 * a data-bound layout and looking up the device that the message belongs to. Buttons close the
 * activity, open playback or live video, open snooze rule settings, or raise a feedback bottom
 * sheet. A feature toggle decides whether video opens in MultiChannelActivity or
 * SingleChannelActivity. The feedback sheet's state is shared through
 * viewModel.feedbackPopupState: the sheet's callback writes each settled state back into it, and
 * the menu entries set it to hidden before navigating. When snoozing is enabled, every snooze rule
 * update reruns the view model's snooze check.
 */
package com.telvelia.vortex.messagedetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.ui.unit.IntRect
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.telvelia.vortex.R
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.archive.ArchiveFileProvider
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.DevicePrimaryKey
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.extension.safeNavigate
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.timeline.MessageRangeControl
import com.telvelia.vortex.databinding.FragmentMessageDetailBinding
import com.telvelia.vortex.main.message.snoozerule.SnoozeRuleSettingsActivity
import com.telvelia.vortex.multichannelv2.MultiChannelActivity
import com.telvelia.vortex.multichannelv2.MultiChannelsInfo
import com.telvelia.vortex.singlechannel.BottomNavigation
import com.telvelia.vortex.singlechannel.SingleChannelActivity
import com.telvelia.vortex.singlechannel.SingleChannelInfo
import com.telvelia.vortex.singlechannel.StartFrom
import com.telvelia.vortex.singlechannel.StreamLimitAction
import java.time.temporal.ChronoUnit

class MessageDetailFragment : Fragment() {

    private val featureToggle = FeatureToggle.shared()
    private lateinit var binding: FragmentMessageDetailBinding
    private val deviceManager = DeviceManager.shared()
    /**
     * Scoped to the host activity, so the fragments reached from the feedback menu can get this
     * same instance and its messageDetail.
     */
    private val viewModel: MessageDetailViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_message_detail,
            container,
            false
        )
        binding.apply {
            // LiveData used in the layout's binding expressions only refreshes once a lifecycle
            // owner is set.
            lifecycleOwner = this@MessageDetailFragment
            // Read once here; every click listener below captures this same instance.
            val messageDetail = this@MessageDetailFragment.viewModel.messageDetail
            this.messageDetail = messageDetail
            viewModel = this@MessageDetailFragment.viewModel
            featureToggle = this@MessageDetailFragment.featureToggle
            descriptionInfoListView.apply {
                adapter = DescriptionInfoAdapter(this@MessageDetailFragment.context).apply {
                    setDescriptionInfo(messageDetail.description)
                }
            }
            // Can be null when no known device matches the message's mac and derivant; in that
            // case the playback and live buttons do nothing.
            val deviceItem = deviceManager.findDeviceByKey(DevicePrimaryKey(messageDetail.mac, messageDetail.derivant))
            this@MessageDetailFragment.viewModel.device = deviceItem
            // Runs after the device is assigned, so the status update sees the looked-up device.
            this@MessageDetailFragment.viewModel.updateViewStatus()

            if (messageDetail.type.hasThumbnail) {
                thumbnailImageView.setImageWithGlide(requireContext(), messageDetail.thumbnailPathName)
            }

            // Closes the whole host activity rather than popping this fragment off the navigation
            // stack.
            closeButton.setOnDebounceClick {
                this@MessageDetailFragment.activity?.finish()
            }

            playbackButton.setOnDebounceClick {
                if (deviceItem == null) {
                    return@setOnDebounceClick
                }
                Analytics.track("msg:event_playback")
                // Playback starts slightly before the event time.
                val startTime = messageDetail.playbackTime
                    .minusSeconds(MessageRangeControl.PRE_PEND_DURATION.seconds)
                    .truncatedTo(ChronoUnit.SECONDS)
                // startTime moves playbackTime back by the whole seconds of PRE_PEND_DURATION and
                // then drops the fraction. With a 10-second duration, 12:00:30.4 becomes 12:00:20.
                // The multi-channel path gets the device object, while the single-channel path
                // gets only the device key and opens on the Playback tab.
                if (this@MessageDetailFragment.featureToggle.enableNewSingleView()) {
                    val multiChannelsInfo = MultiChannelsInfo(null, deviceItem, StartFrom.Message, startTime, true)
                    val intent = Intent(this@MessageDetailFragment.activity, MultiChannelActivity::class.java)
                    intent.putExtra("multiChannelsInfo", multiChannelsInfo)
                    this@MessageDetailFragment.startActivity(intent)
                } else {
                    val singleChannelInfo = SingleChannelInfo(
                        deviceItem.key,
                        BottomNavigation.Playback,
                        StartFrom.Message,
                        startTime
                    )
                    // Only the playback path turns on eventOnlyMode. Both single-channel paths
                    // close the stream when the stream limit is reached, and both flag archiving
                    // if any archive file exists for key2.
                    singleChannelInfo.isArchiving = ArchiveFileProvider.hasAnyArchivingFile(deviceItem.key2)
                    singleChannelInfo.streamLimitAction = StreamLimitAction.Close
                    singleChannelInfo.eventOnlyMode = true
                    val intent = Intent(this@MessageDetailFragment.activity, SingleChannelActivity::class.java)
                    intent.putExtra("singleChannelInfo", singleChannelInfo)
                    this@MessageDetailFragment.startActivity(intent)
                }
            }

            liveButton.setOnDebounceClick {
                if (deviceItem == null) {
                    return@setOnDebounceClick
                }
                // Live view passes no start time, so neither viewer is given a position in
                // recorded video.
                if (this@MessageDetailFragment.featureToggle.enableNewSingleView()) {
                    val multiChannelsInfo = MultiChannelsInfo(null, deviceItem, StartFrom.Message)
                    val intent = Intent(this@MessageDetailFragment.activity, MultiChannelActivity::class.java)
                    intent.putExtra("multiChannelsInfo", multiChannelsInfo)
                    this@MessageDetailFragment.startActivity(intent)
                } else {
                    val singleChannelInfo = SingleChannelInfo(deviceItem.key, BottomNavigation.Live, StartFrom.Message)
                    singleChannelInfo.isArchiving = ArchiveFileProvider.hasAnyArchivingFile(deviceItem.key2)
                    singleChannelInfo.streamLimitAction = StreamLimitAction.Close
                    val intent = Intent(this@MessageDetailFragment.activity, SingleChannelActivity::class.java)
                    intent.putExtra("singleChannelInfo", singleChannelInfo)
                    this@MessageDetailFragment.startActivity(intent)
                }
            }

            // Can run from inside this apply block because binding has already been assigned
            // above.
            setupFeedbackPopup()

            reportButton.setOnDebounceClick {
                // Opens the sheet only by writing the shared state, not by changing the behavior's
                // state here.
                this@MessageDetailFragment.viewModel.feedbackPopupState.value = BottomSheetBehavior.STATE_EXPANDED
            }

            // Keep the description sheet's peek height filling the space below the thumbnail.
            root.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (IntRect(left, top, right, bottom) == IntRect(oldLeft, oldTop, oldRight, oldBottom)) {
                    // IntRect equality compares all four edges, so any change in position or size
                    // falls through and recomputes.
                    return@addOnLayoutChangeListener
                }
                val bottomSheetBehavior = BottomSheetBehavior.from(binding.detailDescriptionLayout)
                // The peek height in pixels is the gap between the thumbnail's bottom and the
                // root's bottom; for example, a root bottom of 2000 and a thumbnail bottom of 800
                // give a peek of 1200.
                bottomSheetBehavior.peekHeight = binding.root.bottom - binding.thumbnailImageView.bottom
            }

            setupSnoozeButton.setOnDebounceClick {
                val intent = Intent(this@MessageDetailFragment.requireContext(), SnoozeRuleSettingsActivity::class.java)
                intent.putExtra("devicePK", messageDetail.deviceKey)
                intent.putExtra("eventType", messageDetail.type.key)
                // The ruleName extra is left out entirely when the name is empty, so the settings
                // screen sees no value rather than an empty one.
                if (messageDetail.ruleName.isNotEmpty()) intent.putExtra("ruleName", messageDetail.ruleName)
                intent.putExtra("messageType", messageDetail.messageTypeID)
                this@MessageDetailFragment.startActivity(intent)
            }

        }

        // The observation is tied to the view's lifecycle and stops when the view is destroyed.
        // checkIsSnoozed always reads the manager's current rule list, not a value passed with the
        // update.
        if (featureToggle.canSnoozeMessage()) {
            val snoozeObserver = SnoozeRuleManager.shared().updated
            snoozeObserver.observe(viewLifecycleOwner) { _ ->
                viewModel.checkIsSnoozed(SnoozeRuleManager.shared().snoozeRuleList)
            }
        }
        return binding.root
    }

    /**
     * Attaches a callback that copies the sheet's resting states into data. Dragging and settling
     * are transitional, so data only ever holds states such as expanded, collapsed or hidden.
     */
    private fun setupBottomSheetBehavior(
        layout: LinearLayout,
        data: MutableLiveData<Int>,
    ): BottomSheetBehavior<LinearLayout> {
        return BottomSheetBehavior.from(layout).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING || newState == BottomSheetBehavior.STATE_SETTLING) {
                        return
                    }
                    data.value = newState
                }

                // Left empty because slide progress is not needed and the callback class requires
                // an override.
                override fun onSlide(bottomSheet: View, slideOffset: Float) {  }
            })
        }
    }

    /**
     * The menu LinearLayout is the sheet itself. Tapping the cover hides it through the behavior,
     * and the callback then records STATE_HIDDEN in the view model.
     */
    private fun setupFeedbackPopup() = binding.feedbackPopupMenu.apply {
        val popupMenu = menu
        setupBottomSheetBehavior(popupMenu, this@MessageDetailFragment.viewModel.feedbackPopupState).apply {
            bottomSheetCover.setOnDebounceClick {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        }

        // The sheet is hidden before navigating, so the shared state reads hidden even while the
        // next screen is showing.
        eventResolved.setOnDebounceClick {
            this@MessageDetailFragment.viewModel.feedbackPopupState.value = BottomSheetBehavior.STATE_HIDDEN
            findNavController().safeNavigate(
                R.id.action_messageDetailFragment_to_messageEventResolvedFragment
            )
        }

        falseEvent.setOnDebounceClick {
            this@MessageDetailFragment.viewModel.feedbackPopupState.value = BottomSheetBehavior.STATE_HIDDEN
            findNavController().safeNavigate(
                R.id.action_messageDetailFragment_to_messageReportFragment
            )
        }

    }
}
