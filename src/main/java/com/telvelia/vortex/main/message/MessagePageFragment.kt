/*
 * Shows one message tab as a paged list: the tab index from the fragment arguments picks one of
 * the shared view model's page controls, and that control's message list feeds the adapter behind
 * a blank leading row. Scrolling to the last message while nextToken is not empty fetches the next
 * page, then returns to the saved row; swipe-to-refresh resets that row to the top. Row taps open
 * detail screens, the search header opens a filter screen whose result reruns the search, and
 * snooze rule updates redraw the rows.
 */
package com.telvelia.vortex.main.message

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.DeviceCompositeType
import com.amplifyframework.datastore.generated.model.MessageItem
import com.telvelia.vortex.R
import com.telvelia.vortex.accessdetail.AccessDetailActivity
import com.telvelia.vortex.analytics.Analytics
import com.telvelia.vortex.common.BuildConfigSettings
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.ProductName
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.extension.marshall
import com.telvelia.vortex.databinding.FragmentMessagePageBinding
import com.telvelia.vortex.main.message.snoozerule.SnoozeRuleSettingsActivity
import com.telvelia.vortex.messagedetail.MessageDetailActivity

class MessagePageFragment : Fragment(), MessageAdapter.OnItemClickHandler {

    /**
     * Scoped to the host activity, so every page fragment shares one view model and takes its own
     * page control from it.
     */
    private val messageViewModel: MessageViewModel by activityViewModels()
    private lateinit var tab: MessageTab
    private lateinit var messagePageControl: MessagePageControl
    private lateinit var messageAdapter: MessageAdapter
    private val accessControlManager = AccessControlManager.shared()

    /**
     * Adapter row to scroll back to after each list submission; it is set before a paging fetch
     * and reset to 0 on refresh.
     */
    private var viewItemPosition :Int = 0

    /**
     * Registered as a property so it exists before the fragment starts, as the Activity Result API
     * requires; a null result, such as a cancelled search, changes nothing.
     */
    private val changeFilter = registerForActivityResult(
        SearchMessageActivity.GetFilter()
    ) { filter: MessageFilter? ->
        filter?.let {
            messagePageControl.searchMessage(it)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The position indexes MessageTab.entries, so position 2 gives Access; a position outside
        // the entries throws.
        tab = MessageTab.entries.toTypedArray()[requireArguments().getInt("position")]

        val binding: FragmentMessagePageBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_message_page, container, false
        )
        binding.lifecycleOwner = this



        when (tab) {
            MessageTab.Device -> {
                messagePageControl = messageViewModel.devicePageControl
                binding.emptyEventText = requireContext().getString(R.string.no_device_events)
            }
            MessageTab.System -> {
                messagePageControl = messageViewModel.systemPageControl
                binding.emptyEventText = requireContext().getString(R.string.no_system_events)
            }

            MessageTab.Access -> {
                messagePageControl = messageViewModel.accessPageControl
                binding.emptyEventText = requireContext().getString(R.string.no_access_events)


                // The learn-more text depends on the build flavor: Vortex and CloudSight each get
                // their own string resource, and any other flavor gets empty text.
                when(BuildConfigSettings().frontendFlavors ) {
                    ProductName.Vortex.flavor -> {
                        binding.emptyProviderText.text = Html.fromHtml(
                            getString(R.string.Integrate_access_learn_more),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    }

                    ProductName.CloudSight.flavor -> {
                        binding.emptyProviderText.text = Html.fromHtml(
                            getString(R.string.Integrate_access_learn_more_no_link),
                            Html.FROM_HTML_MODE_COMPACT
                        )
                    }

                    else -> {
                        binding.emptyProviderText.text = Html.fromHtml("", Html.FROM_HTML_MODE_COMPACT)
                    }
                }

                // Makes links in the parsed HTML respond to taps.
                binding.emptyProviderText.movementMethod = LinkMovementMethod.getInstance()
            }

        }

        binding.viewModel = messagePageControl
        // Learn-more visibility and the adapter both use isNoAccessControl, which can only be true
        // on the Access tab.
        messagePageControl.isLearnMoreVisible.value = isNoAccessControl()

        messageAdapter = MessageAdapter(requireContext(), tab, isNoAccessControl(), this)
        val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.messageRecyclerView.layoutManager = linearLayoutManager
        binding.messageRecyclerView.adapter = messageAdapter
        binding.messageRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // No paging happens while a swipe refresh is in progress.
                if (messagePageControl.isSwipeRefreshing.value == false) {
                    val messageCount = messagePageControl.nextToken.isNotEmpty()
                    val messageListSize  = messagePageControl.messageList.value?.size ?: 0
                    // The adapter list has a blank item before the messages (the search header's
                    // row), so index `size` is the last message. For 20 messages, reaching row 20
                    // starts the next fetch.
                    val lastPosition   = messageListSize

                    if (messageCount) {
                        if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == lastPosition ) {
                            // Saves the first visible row so the list returns there once the
                            // fetched page is submitted.
                            viewItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
                            messagePageControl.continuouslyFetchMessageList()
                        }
                    }

                }
            }
        })

        // Blank item in the search header's row, before the messages
        val emptyModelItem = MessageContent(
            requireContext(), MessageItem.builder()
                .source(DeviceCompositeType.Builder().build()).eventId("")
                .time(0.0).type("").messageTypeId("").build()
        )

        // Every emitted list is shown with the blank leading item added, so the adapter always
        // has one more row than the message list.
        messagePageControl.messageList.observe(viewLifecycleOwner) {
            // The empty state follows the message list itself, not the adapter list, which always
            // holds the blank row.
            binding.emptyLayout.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE

            // updateModelList is skipped for lists produced by a paging fetch.
            if (messagePageControl.continuouslyFetching.value == false) {
                messageAdapter.updateModelList()
            }
            val newList = listOf(emptyModelItem) + it

            messageAdapter.submitList(newList) {
                // Runs after the diff is applied and restores the saved row, which is 0 after a
                // refresh.
                linearLayoutManager.scrollToPosition(viewItemPosition)
            }

        }

        messagePageControl.isSwipeRefreshing.observe(viewLifecycleOwner) {
            binding.messageSwipeRefreshLayout.isRefreshing = it
            // The block view is shown only while refreshing.
            binding.block.visibility = if (it) View.VISIBLE else View.GONE
        }
        binding.messageSwipeRefreshLayout.setOnRefreshListener { refreshMessages() }

        // Refresh the list when snooze rules are updated
        if(FeatureToggle.shared().canSnoozeMessage()){
            SnoozeRuleManager.shared().updated.observe(viewLifecycleOwner) {
                // The update names no positions, so every row is rebound.
                messageAdapter.notifyDataSetChanged()
            }
        }

        return binding.root
    }

    override fun onEditSnoozeRuleClick(content: MessageContent) {
        val intent = Intent(requireContext(), SnoozeRuleSettingsActivity::class.java)

        intent.apply {
            putExtra("devicePK", content.deviceKey)
            putExtra("eventType", content.message.type)

            // ruleName is only added when the message has a name.
            if (content.message.name != null)
                putExtra("ruleName", content.message.name)

            putExtra("messageType", content.messageTypeID)
        }

        startActivity(intent)
    }

    override fun onMessageItemClick(content: MessageContent, position: Int) {
        Analytics.track("msg:event_click")
        when (tab) {
            MessageTab.Access -> {
                // The Access detail screen receives every loaded message, not just the tapped one;
                // an unloaded list gives an empty array.
                val messageAccessDetail: List<MessageContent> =  messagePageControl.messageList.value ?: listOf()
                val accessControlDetail: List<AccessControlDetail> = messageAccessDetail.map {
                    AccessControlDetail(content = it)
                }
                val intent: Intent = Intent(this.context, AccessDetailActivity::class.java)
                intent.putExtra("accessDetail", accessControlDetail.toTypedArray())
                // Adapter rows are shifted by the blank leading row, so tapping row 3 opens page
                // 2, the third message.
                intent.putExtra("accessDetailPageNumber", position -1)
                startActivity(intent)
            }
            else -> {
                val intent: Intent = Intent(this.context, MessageDetailActivity::class.java)
                val message = MessageDetail(content)
                // Other tabs pass only the tapped message, marshalled.
                intent.putExtra("messageDetail", message.marshall())
                startActivity(intent)
            }
        }
    }


    override fun onSearchClick() {
        val intent = Intent(requireContext(), SearchMessageActivity::class.java)
        // The current filter goes along so the search screen starts from it; its result comes back
        // through changeFilter.
        intent.putExtra("messageTab", tab)
        intent.putExtra("messageFilter", messagePageControl.filter)
        changeFilter.launch(intent)
    }


    private fun refreshMessages() {
        // Reset so the refreshed list is shown from the top.
        viewItemPosition = 0
        messageViewModel.swipeRefresh()
    }

    private fun isNoAccessControl(): Boolean {
        // Returns true only for the Access tab when the manager's provider is the empty string;
        // every other case is false.
        if (accessControlManager.provider == "") {
            if (tab == MessageTab.Access)
                return true
        }
        return false
    }
}
