/*
 * Lists DeviceCityItem rows for picking a time zone. Each row shows the city text from its string
 * resource and the zone description. A check marks the row whose DeviceCity is the very object
 * held in currentCity. A debounced tap on any other row passes that DeviceCity to the handler.
 * currentCity can be reassigned, but checks refresh only when rows are rebound, while the tap
 * guard uses the new value straight away.
 */
package com.telvelia.vortex.dataselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.amplifyframework.datastore.generated.model.DeviceCity
import com.telvelia.vortex.R
import com.telvelia.vortex.common.DeviceCityItem
import com.telvelia.vortex.common.extension.setOnDebounceClick

class TimeZoneAdapter(
    val context: Context,
    var currentCity: DeviceCity,
    private val clickHandler: OnItemClickListener
) : ListAdapter<DeviceCityItem, TimeZoneAdapter.ViewHolder>(TimeZoneDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val deviceCityItem = getItem(position)
        // stringResourceId must name a string resource, or getString throws.
        holder.city.text = context.getString(deviceCityItem.stringResourceId)
        holder.time.text = deviceCityItem.timeZoneDescription

        // Compared by reference with ===, so an equal but separate DeviceCity object is not
        // checked.
        holder.checker.visibility = if (deviceCityItem.deviceCity === currentCity) View.VISIBLE else View.INVISIBLE

        // Selecting the current city again does nothing
        holder.timeZoneItemLayout.setOnDebounceClick {
            // Evaluated at tap time against the current value of currentCity, not the value seen
            // at bind time.
            if (deviceCityItem.deviceCity !== currentCity) {
                clickHandler.onTimeZoneItemClick(deviceCityItem.deviceCity)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_time_zone, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val timeZoneItemLayout = itemView.findViewById<ConstraintLayout>(R.id.timeZoneItemLayout)
        internal val city = itemView.findViewById<TextView>(R.id.city)
        internal val time = itemView.findViewById<TextView>(R.id.time)
        internal val checker = itemView.findViewById<ImageView>(R.id.checker)
    }

    interface OnItemClickListener {
        fun onTimeZoneItemClick(deviceCity: DeviceCity)
    }

    class TimeZoneDiffCallback : DiffUtil.ItemCallback<DeviceCityItem>() {
        override fun areItemsTheSame(oldItem: DeviceCityItem, newItem: DeviceCityItem): Boolean {
            // Rows are identified by their string resource id, so two items with the same id count
            // as one row to DiffUtil.
            return oldItem.stringResourceId == newItem.stringResourceId
        }

        override fun areContentsTheSame(oldItem: DeviceCityItem, newItem: DeviceCityItem): Boolean {
            // Falls back to equals to decide whether a matched row needs to be drawn again.
            return oldItem == newItem
        }
    }
}
