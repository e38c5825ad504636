/*
 * Feeds a RecyclerView of messages in which position 0 is always a search header and every later
 * position is a message row. getItemViewType picks the header type for position 0 and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder then either wires the search
 * control or fills the row from getItem(position). Search taps, row taps and snooze-edit taps all
 * go to the OnItemClickHandler. DiffCallback tells ListAdapter which items changed, while
 * updateModelList redraws every row.
 */
package com.telvelia.vortex.main.message

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.FeatureToggle
import com.telvelia.vortex.common.SnoozeRuleManager
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class MessageAdapter(
    private var context: Context,
    private var tab: MessageTab,
    private var isFilterDisable: Boolean,
    private var clickHandler: OnItemClickHandler,
) : ListAdapter<MessageContent, MessageAdapter.ViewHolder>(MessageAdapter.DiffCallback()) {

    /**
     * View type for position 0; every other position uses type 0.
     */
    private val headerType = 1
    /**
     * Formats in the device's current zone, so the same instant shows as a different wall-clock
     * time on phones set to different zones.
     */
    private val dateTimeFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss").withZone(ZoneId.systemDefault())
    private val deviceManager = DeviceManager.shared()
    /**
     * Read once when the adapter is built, so a later change to the toggle only shows in a new
     * adapter.
     */
    private val canSnoozeMessage = FeatureToggle.shared().canSnoozeMessage()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (viewType == headerType) {
            R.layout.message_item_header
        } else {
            R.layout.notification_item_row
        }
        val view = LayoutInflater.from(parent.context).inflate(
            layoutId,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (position == 0) {
            // On the Access tab with filtering off, the search text is disabled and its icon
            // greyed, and no click listener is attached; search is nullable, so the other branch
            // does nothing if the layout lacks it.
            if (tab == MessageTab.Access && isFilterDisable == true) {
                holder.searchTextView.isEnabled = !isFilterDisable
                holder.searchTextIcon.setColorFilter(ContextCompat.getColor(context, R.color.icon06))
            } else {
                holder.search?.setOnDebounceClick {
                    clickHandler.onSearchClick()
                }
            }
            return
        }

        val item = getItem(position)
        with(holder) {
            title.setText(item.descriptionTitleRes)
            time.text = dateTimeFormatter.format(item.time)
            // Falls back to objectName when there is no device or the device has no name.
            name.text = item.device?.name ?: item.objectName
            // For an NVR channel, the name of its parent NVR is shown before a dot; this only
            // happens when findNVR returns a match.
            if (item.device?.thingType == DeviceType.nvrchannel) {
                deviceManager.findNVR(item.device)?.let {
                    parentName.text = it.name
                    parentName.visibility = View.VISIBLE
                    dot.visibility = View.VISIBLE
                }
            } else {
                // Holders are recycled, so a row that showed an NVR parent must be cleared here.
                parentName.text = ""
                parentName.visibility = View.GONE
                dot.visibility = View.GONE
            }
            if (item.type.hasThumbnail) {
                // Access-control messages load their thumbnail from a separate Glide model.
                val glideModel = if (item.type.category == Category.AccessControl) {
                    item.accessControlThumbnailGlideModel
                } else {
                    item.thumbnailGlideModel
                }
                thumbnail.setImageWithGlide(context, glideModel)
                thumbnail.visibility = View.VISIBLE
                // INVISIBLE rather than GONE keeps the space of the hidden image view in the
                // layout.
                illustration.visibility = View.INVISIBLE
            } else {
                illustration.setImageResource(item.icon)
                illustration.visibility = View.VISIBLE
                thumbnail.visibility = View.INVISIBLE
            }
            if (canSnoozeMessage && item.type.category == Category.Message) {
                // The button appears only when SnoozeRuleManager holds at least one rule for this
                // device and message type.
                editSnoozeBtn.visibility = if (hasSnoozeRule(item)) View.VISIBLE else View.GONE
                editSnoozeBtn.setOnDebounceClick {
                    clickHandler.onEditSnoozeRuleClick(item)
                }
            } else {
                editSnoozeBtn.visibility = View.GONE
                // Clearing the listener stops a recycled holder from opening the snooze editor for
                // an item it showed earlier.
                editSnoozeBtn.setOnClickListener(null)
            }
            messageItemLayout.setOnDebounceClick {
                // The position is captured at bind time and passed as it was then.
                clickHandler.onMessageItemClick(item, position)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) headerType else 0
    }

    // Shared by the header and the row layouts, so any of these views may be absent.
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val search: LinearLayout? = itemView.findViewById(R.id.search)
        val thumbnail = itemView.findViewById<ImageView>(R.id.thumbnailImageView)
        val illustration = itemView.findViewById<ImageView>(R.id.illustrationImageView)
        val title = itemView.findViewById<TextView>(R.id.messageTitle)
        val parentName = itemView.findViewById<TextView>(R.id.deviceParentName)
        val dot = itemView.findViewById<ImageView>(R.id.dotImageView)
        val name = itemView.findViewById<TextView>(R.id.deviceName)
        val time = itemView.findViewById<TextView>(R.id.messageTime)
        val messageItemLayout = itemView.findViewById<ConstraintLayout>(R.id.messageItemLayout)
        val searchTextView = itemView.findViewById<TextView>(R.id.searchTextView)
        val searchTextIcon = itemView.findViewById<ImageView>(R.id.searchTextIcon)
        val editSnoozeBtn = itemView.findViewById<ImageButton>(R.id.editSnoozeBtn)
    }

    class DiffCallback : DiffUtil.ItemCallback<MessageContent>() {
        override fun areItemsTheSame(oldItem: MessageContent, newItem: MessageContent): Boolean {
            // The same eventId marks the same message, so a changed item is rebound in place
            // rather than removed and inserted.
            return oldItem.eventId == newItem.eventId
        }

        override fun areContentsTheSame(oldItem: MessageContent, newItem: MessageContent): Boolean {
            // The device name is also compared directly, so a renamed device causes a rebind even
            // when the two items are equal.
            return oldItem == newItem && oldItem.device?.name == newItem.device?.name
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateModelList() {
        // Rebinds every row, which is needed when data read during binding, such as snooze rules
        // or NVR names, changes while the list itself stays the same.
        notifyDataSetChanged()
    }

    interface OnItemClickHandler {
        fun onSearchClick()
        fun onMessageItemClick(content: MessageContent, position: Int)
        fun onEditSnoozeRuleClick(content: MessageContent)
    }

    private fun hasSnoozeRule(content: MessageContent): Boolean {
        val manager = SnoozeRuleManager.shared()
        val rules = manager.find(content.deviceKey, content.messageTypeID)
        return rules.isEmpty() == false
    }
}
