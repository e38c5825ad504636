/*
 * Shows one row per DevicePrimaryKey2 in a RecyclerView list. The key is resolved to a DeviceItem
 * through the shared DeviceManager each time a row is bound, so rows hold keys rather than device
 * objects. Binding sets the name, an online or offline status icon and a Glide thumbnail. Tapping
 * the enter button passes the resolved device to the OnItemClickListener. DiffCallback compares
 * keys only, so changes to a device behind an unchanged key do not cause that row to rebind.
 */
package com.telvelia.vortex.main.archive

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.DevicePrimaryKey2
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceItem
import com.telvelia.vortex.common.DeviceManager
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.latestThumbnailGlideModel

class ArchiveDeviceFilesAdapter(
    private val context: Context,
    private val clickHandler: OnItemClickListener
) : ListAdapter<DevicePrimaryKey2, ArchiveDeviceFilesAdapter.ViewHolder>(DiffCallback()) {
    // Other:
    private val deviceManager = DeviceManager.shared()

    /**
     * Looks up the device on every bind, so the row reflects the manager's current state for that
     * key at bind time.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val deviceProKey = getItem(position)
        val device: DeviceItem? = deviceManager.findDeviceByKey(deviceProKey)
            // Holders are recycled, so the no-snapshot placeholder is reset to visible on each
            // bind and hidden again below only when a device is found.
            viewHolder.deviceNoSnapshotImage.visibility = View.VISIBLE
        viewHolder.deviceName.text = device?.name ?: ""
        // A null device makes this comparison false, so unknown keys get the disconnected icon.
        when {
            device?.online == true -> {
                viewHolder.deviceIcon.setImageResource(R.drawable.icon_status_camera_default_recording_solid_normal)
            }
            else -> {
                // Offline or Unauthorized
                viewHolder.deviceIcon.setImageResource(R.drawable.icon_status_camera_default_disconnected_solid_normal)
            }
        }

        if (device != null) {
            viewHolder.deviceNoSnapshotImage.visibility = View.GONE
            val thumbnailModel = device.latestThumbnailGlideModel
            viewHolder.deviceImage.setImageWithGlide(context, thumbnailModel, R.drawable.black)
        }
        // The device captured here may be null, and onDeviceEnterClicked then ignores the tap.
        viewHolder.deviceEnter.setOnDebounceClick { onDeviceEnterClicked(device, it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.archive_device_files_item_row, parent, false)
        return ViewHolder(view)
    }

    private fun onDeviceEnterClicked(device: DeviceItem?, view: View) {
        device?.let {
            clickHandler.onDeviceEnterClick(it)
        }
    }

    /**
     * Both checks use key equality, so any two equal keys count as the same row with the same
     * content.
     */
    class DiffCallback : DiffUtil.ItemCallback<DevicePrimaryKey2>() {
        override fun areItemsTheSame(
            oldItem: DevicePrimaryKey2,
            newItem: DevicePrimaryKey2
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: DevicePrimaryKey2, newItem: DevicePrimaryKey2): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Caches the row's child views from archive_device_files_item_row so binding avoids repeated
     * findViewById calls.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var deviceImage: ImageView = itemView.findViewById(R.id.deviceImage)
        internal var deviceNoSnapshotImage: ImageView = itemView.findViewById(R.id.deviceNoSnapshotImage)
        internal var deviceIcon: ImageView = itemView.findViewById(R.id.deviceIcon)
        internal var deviceName: TextView = itemView.findViewById(R.id.deviceName)
        internal var deviceEnter: ImageButton = itemView.findViewById(R.id.deviceEnter)
    }

    interface OnItemClickListener {
        fun onDeviceClick(device: DeviceItem)
        fun onDeviceEnterClick(device: DeviceItem)
    }
}
