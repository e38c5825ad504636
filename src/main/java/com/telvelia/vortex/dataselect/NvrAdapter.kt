/*
 * Binds DeviceItem rows for an NVR list into the generated ListDeviceItemBinding layout. Each bind
 * sets the binding's deviceItem and the device name. It builds a caption from the number of
 * channels that DeviceManager finds for the item's key. It picks a status icon and shows only the
 * delete button. Taps on the row and on delete go through debounced listeners to the handler.
 * DiffUtil matches rows by thingName and redraws them when the items are no longer equal.
 */
package com.telvelia.vortex.dataselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.databinding.ListDeviceItemBinding

class NvrAdapter(
    private val context: Context,
    val clickHandler: OnItemClickListener
) : ListAdapter<DeviceItem, NvrAdapter.ViewHolder>(NvrDiffCallback()) {
    /**
     * Obtained once when the adapter is created; channel counts are read from it at bind time, so
     * a change shows only after the row is bound again.
     */
    private val deviceManager = DeviceManager.shared()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.deviceItem = item
        // The snapshot image is never shown in this list; INVISIBLE keeps its space in the row.
        holder.snapshot.visibility = View.INVISIBLE
        holder.text.text = item.name
        // The count is passed as a String, e.g. three channels found for the key gives "3" for the
        // format argument.
        holder.caption.text = context.getString(
            R.string.nvr_management_channel_count,
            deviceManager.findChannels(item.key).size.toString()
        )
        // An upgrade takes priority: an upgrading device gets the updating icon whether online or
        // not; otherwise online picks the normal icon and offline the disconnected one.
        if (item.firmwareUpgrading) {
            holder.icon.setImageResource(R.drawable.icon_status_device_solid_updating_dark)
        } else {
            if (item.online) {
                holder.icon.setImageResource(R.drawable.icon_status_device_solid_dark)
            } else {
                holder.icon.setImageResource(R.drawable.icon_status_device_solid_disconnected_dark)
            }
        }
        // Both buttons are set on every bind, so a recycled holder always shows delete and never
        // more.
        holder.more.visibility = View.GONE
        holder.delete.visibility = View.VISIBLE
        holder.root.setOnDebounceClick {
            clickHandler.onNVRClick(item)
        }
        holder.delete.setOnDebounceClick {
            clickHandler.onDeleteClick(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListDeviceItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class ViewHolder(val binding: ListDeviceItemBinding) : RecyclerView.ViewHolder(binding.root) {
        internal val root: LinearLayout = binding.deviceItemLayout
        internal val snapshot: ImageView = binding.snapshotImage
        internal val icon: ImageView = binding.noSnapshotOrUpgradeFirmwareImage
        internal val text: TextView = binding.deviceName
        internal val caption: TextView = binding.deviceSubtitle
        internal val more: ImageButton = binding.deviceMoreButton
        internal val delete: ImageButton = binding.deviceDeleteButton
    }

    interface OnItemClickListener {
        fun onNVRClick(item: DeviceItem)
        fun onDeleteClick(item: DeviceItem)
    }

    class NvrDiffCallback : DiffUtil.ItemCallback<DeviceItem>() {
        override fun areItemsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean {
            // Keyed by thingName, so an item whose other fields change is updated in place.
            return oldItem.thingName == newItem.thingName
        }

        override fun areContentsTheSame(oldItem: DeviceItem, newItem: DeviceItem): Boolean {
            // Uses equals; any differing field makes DiffUtil bind the row again.
            return oldItem == newItem
        }
    }
}
