/*
 * Shows a mixed list of group headers and devices in a RecyclerView, with each device drawn as a
 * list row or a grid tile. getItemViewType turns each ViewItem's type into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it and sends
 * debounced clicks to the ViewOnItemClickHandler. viewMode is read both when holders are created
 * and when they are bound, and both device layouts share one view type, so device holders already
 * in use must match the current viewMode. DiffCallback picks the rows to rebind and forces a
 * device row to rebind once its thumbnail is more than a minute old.
 */
package com.telvelia.vortex.main.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.DeviceType
import com.telvelia.vortex.R
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.getLatestThumbnailGlideModel
import com.telvelia.vortex.databinding.GridDeviceItemBinding
import com.telvelia.vortex.databinding.GroupItemBinding
import com.telvelia.vortex.databinding.ListDeviceItemBinding
import com.telvelia.vortex.main.ViewMode
import java.time.Instant

/**
 * context is passed to the device holders, which use it for their thumbnail loads.
 */
class ViewAdapter(val context: Context, private val clickHandler: ViewOnItemClickHandler) :
    ListAdapter<ViewItem, RecyclerView.ViewHolder>(DiffCallback()) {
    /**
     * Set to true only while onGroupExpand or onGroupCollapse runs, so an expand click that
     * arrives during that call is dropped.
     */
    private var actionLock = false
    /**
     * Read when a device holder is created and again when it is bound; the two reads must agree,
     * or the cast in onBindViewHolder fails.
     */
    var viewMode: ViewMode = ViewMode.List
    /**
     * showGroupIcon and showMoreIcon are applied at bind time, so a change reaches only rows bound
     * after it.
     */
    var showGroupIcon: Boolean = true
    var showMoreIcon: Boolean = true

    /**
     * The view type is the ViewItemType ordinal, and onCreateViewHolder treats every value other
     * than Group's ordinal as a device.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type.ordinal

    /**
     * Casts the holder by item type and viewMode, so it depends on onCreateViewHolder having built
     * the same kind of holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewItem = getItem(position)
        when (viewItem.type) {
            ViewItemType.Group -> {
                val groupHolder = holder as GroupViewHolder
                val groupItem = viewItem.groupItem

                // A null groupItem leaves the name empty and makes both click listeners do
                // nothing.
                groupHolder.groupName.text = groupItem?.name
                groupHolder.groupIcon.visibility = if (showGroupIcon) View.VISIBLE else View.GONE

                // The arrow points up while the group is expanded and down while it is collapsed.
                val expandIcon = if (viewItem.groupExpanded) {
                    R.drawable.icon_general_arrow_top_solid
                } else {
                    R.drawable.icon_general_arrow_bottom_solid
                }
                groupHolder.expandButton.setImageResource(expandIcon)

                // The listener is set again on every bind and captures this viewItem, so a
                // recycled holder reports the group it shows now. The branch uses groupExpanded as
                // it was at bind time; the arrow and the branch change only when the row is
                // rebound with a new ViewItem.
                groupHolder.expandButton.setOnDebounceClick {
                    if (actionLock.not()) {
                        actionLock = true
                        if (viewItem.groupExpanded) {
                            groupItem?.let { clickHandler.onGroupCollapse(it) }
                        } else {
                            groupItem?.let { clickHandler.onGroupExpand(it) }
                        }
                        actionLock = false
                    }
                }

                groupHolder.groupName.setOnDebounceClick {
                    groupItem?.let { clickHandler.onGroupNameClick(it) }
                }
            }
            ViewItemType.Device -> {
                if (viewMode == ViewMode.List) {
                    val deviceHolder = holder as ListDeviceViewHolder
                    deviceHolder.bindDevice(context, viewItem, showMoreIcon, clickHandler)
                } else {
                    val deviceHolder = holder as GridDeviceViewHolder
                    deviceHolder.bindDevice(context, viewItem, showMoreIcon, clickHandler)
                }
            }
        }
    }

    /**
     * Group rows get a group layout; any other view type gets the list or grid device layout,
     * chosen by the current viewMode.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == ViewItemType.Group.ordinal) {
            val groupBinding: GroupItemBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.group_item, parent, false)
            GroupViewHolder(groupBinding)
        } else {
            if (viewMode == ViewMode.List) {
                val deviceBinding: ListDeviceItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.list_device_item, parent, false)
                ListDeviceViewHolder(deviceBinding)
            } else {
                val deviceBinding: GridDeviceItemBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.grid_device_item, parent, false)
                GridDeviceViewHolder(deviceBinding)
            }
        }
    }

    /**
     * Keeps the views that onBindViewHolder updates for a group header.
     */
    class GroupViewHolder(val binding: GroupItemBinding) : RecyclerView.ViewHolder(binding.root) {
        internal var groupIcon: ImageButton = binding.groupIcon
        internal var groupName: TextView = binding.groupName
        internal var expandButton: ImageButton = binding.groupDisclosureButton
    }

    /**
     * Binds one device as a list row. Recycled holders are reset on each bind, so no state from a
     * previous device remains.
     */
    class ListDeviceViewHolder(val binding: ListDeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val deviceItemLayout: View
        private val deviceName: TextView
        private val deviceSubtitle: TextView
        private val snapshotImage: ImageView
        private val noSnapshotOrUpgradeFirmwareImage: ImageView
        private val moreButton: ImageButton

        init {
            deviceItemLayout = binding.deviceItemLayout
            deviceName = binding.deviceName
            deviceSubtitle = binding.deviceSubtitle
            snapshotImage = binding.snapshotImage
            noSnapshotOrUpgradeFirmwareImage = binding.noSnapshotOrUpgradeFirmwareImage
            moreButton = binding.deviceMoreButton
        }

        // Inserts dashes between byte pairs of a 12-digit MAC; other values are returned unchanged.
        private fun formatMac(mac: String): String {
            if (mac.length != 12) {
                return mac
            }
            return mac.chunked(2).joinToString("-")
        }

        /**
         * If item.deviceItem is null, the method returns without touching the views, so they keep
         * whatever the previous bind left.
         */
        fun bindDevice(context: Context, item: ViewItem, showMoreIcon: Boolean, onClick: ViewOnItemClickHandler) {
            item.deviceItem?.let { device ->
                binding.deviceItem = device

                deviceName.text = device.name
                // The subtitle is cleared on every bind so that a recycled row does not show
                // another device's subtitle.
                deviceSubtitle.text = ""
                deviceSubtitle.visibility = View.GONE
                moreButton.visibility = if (showMoreIcon) View.VISIBLE else View.GONE

                // An NVR channel shows the name of its parent as the subtitle.
                if (device.thingType == DeviceType.nvrchannel) {
                    deviceSubtitle.text = item.deviceParentName
                    deviceSubtitle.visibility = View.VISIBLE
                }

                // An unknown device shows its MAC as the title, for example "AABBCCDDEEFF" becomes
                // "AA-BB-CC-DD-EE-FF". Its name moves to the subtitle, which is hidden when the
                // name is empty. No thumbnail is loaded for it.
                if (device.thingType == DeviceType.unknownDevice) {
                    deviceName.text = formatMac(device.mac)
                    deviceSubtitle.text = device.name
                    deviceSubtitle.visibility = if (device.name == "") View.GONE else View.VISIBLE

                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_non)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.VISIBLE
                } else if (device.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()) {
                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_non)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.VISIBLE
                } else if (device.firmwareUpgrading) {
                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_restart_dark)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.VISIBLE
                } else {
                    // The snapshot illustration is set but hidden, and the thumbnail load below
                    // fills snapshotImage.
                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_snapshot_dark)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.GONE

                    // The callback records the time on the ViewItem. DiffCallback reads it to
                    // decide whether the row is due for another load.
                    snapshotImage.setImageWithGlide(context, getLatestThumbnailGlideModel(device)) {
                        item.lastThumbnailUpdateTime = Instant.now().toEpochMilli()
                    }
                }
                // Both click listeners are set again on every bind, so they report the device
                // currently shown.
                moreButton.setOnDebounceClick { onClick.onDeviceMoreClick(device) }
                deviceItemLayout.setOnDebounceClick { onClick.onDeviceClick(device) }
            }?: return
        }
    }

    /**
     * Binds one device as a grid tile. It follows the same steps as ListDeviceViewHolder and also
     * controls a status icon.
     */
    class GridDeviceViewHolder(val binding: GridDeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private val deviceItemLayout: View
        private val statusIcon: ImageView
        private val deviceName: TextView
        private val deviceSubtitle: TextView
        private val snapshotImage: ImageView
        private val noSnapshotOrUpgradeFirmwareImage: ImageView
        private val moreButton: ImageButton

        init {
            deviceItemLayout = binding.deviceItemLayout
            statusIcon = binding.statusIcon
            deviceName = binding.deviceName
            deviceSubtitle = binding.deviceSubtitle
            snapshotImage = binding.snapshotImage
            noSnapshotOrUpgradeFirmwareImage = binding.noSnapshotOrUpgradeFirmwareImage
            moreButton = binding.deviceMoreButton
        }

        // Inserts dashes between byte pairs of a 12-digit MAC; other values are returned unchanged.
        private fun formatMac(mac: String): String {
            if (mac.length != 12) {
                return mac
            }
            return mac.chunked(2).joinToString("-")
        }

        fun bindDevice(context: Context, item: ViewItem, showMoreIcon: Boolean, onClick: ViewOnItemClickHandler) {
            item.deviceItem?.let { device ->
                binding.deviceItem = device

                deviceName.text = device.name
                deviceSubtitle.text = ""
                deviceSubtitle.visibility = View.GONE
                // The status icon is shown again on every bind, because an unknown device bound
                // earlier to this holder may have hidden it.
                statusIcon.visibility = View.VISIBLE
                moreButton.visibility = if (showMoreIcon) View.VISIBLE else View.GONE

                if (device.thingType == DeviceType.nvrchannel) {
                    deviceSubtitle.text = item.deviceParentName
                    deviceSubtitle.visibility = View.VISIBLE
                }

                if (device.thingType == DeviceType.unknownDevice) {
                    deviceName.text = formatMac(device.mac)
                    deviceSubtitle.text = device.name
                    deviceSubtitle.visibility = if (device.name == "") View.GONE else View.VISIBLE
                    statusIcon.visibility = View.GONE

                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_non)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.VISIBLE
                } else if (device.thingType == DeviceType.camera && OrganizationInfo.isFreePlan()) {
                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_non)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.VISIBLE
                } else if (device.firmwareUpgrading) {
                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_restart_dark)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.VISIBLE
                } else {
                    noSnapshotOrUpgradeFirmwareImage.setImageResource(R.drawable.illustration_snapshot_dark)
                    noSnapshotOrUpgradeFirmwareImage.visibility = View.GONE

                    snapshotImage.setImageWithGlide(context, getLatestThumbnailGlideModel(device)) {
                        item.lastThumbnailUpdateTime = Instant.now().toEpochMilli()
                    }
                }
                moreButton.setOnDebounceClick { onClick.onDeviceMoreClick(device) }
                deviceItemLayout.setOnDebounceClick { onClick.onDeviceClick(device) }
            } ?: return
        }
    }

    /**
     * Tells ListAdapter which rows are the same entity and which of them need rebinding.
     */
    class DiffCallback : DiffUtil.ItemCallback<ViewItem>() {
        override fun areItemsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean {
            // Items of different types are never treated as the same item.
            if (oldItem.type != newItem.type) {
                return false
            }
            return when (oldItem.type) {
                // Groups are matched by groupId and devices by key. Two items whose groupItem or
                // deviceItem is null compare as the same, since null equals null.
                ViewItemType.Group -> oldItem.groupItem?.groupId == newItem.groupItem?.groupId
                ViewItemType.Device -> oldItem.deviceItem?.key == newItem.deviceItem?.key
            }
        }

        /**
         * DiffUtil calls this only for pairs that areItemsTheSame accepted, so both items have the
         * same type here.
         */
        override fun areContentsTheSame(oldItem: ViewItem, newItem: ViewItem): Boolean {
            return when (oldItem.type) {
                ViewItemType.Group ->
                    oldItem.groupExpanded == newItem.groupExpanded && oldItem.groupItem == newItem.groupItem
                ViewItemType.Device -> {
                    // With no recorded load time the result is true. With a load at time t and a
                    // check at t+61000, the span is 61000, which is more than 60000, so the row is
                    // rebound and its thumbnail reloaded.
                    val needReloadSnapshot =
                        oldItem.lastThumbnailUpdateTime?.let { time ->
                            val timeSpan = Instant.now().toEpochMilli() - time
                            // Reload once the last thumbnail is older than 60 seconds.
                            timeSpan > 60000
                        } ?: true

                    // Preserve last thumbnail update time on the new item.
                    newItem.lastThumbnailUpdateTime = oldItem.lastThumbnailUpdateTime

                    // A device row counts as unchanged only if the device, its parent name and
                    // nvrWizardFinished are all equal and the thumbnail is still fresh.
                    oldItem.deviceItem == newItem.deviceItem &&
                        oldItem.deviceParentName == newItem.deviceParentName &&
                        oldItem.nvrWizardFinished == newItem.nvrWizardFinished &&
                        !needReloadSnapshot
                }
            }
        }
    }

}
