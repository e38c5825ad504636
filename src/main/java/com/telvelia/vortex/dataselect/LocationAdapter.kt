/*
 * Shows Country values in a RecyclerView, marks one row with a check and reports taps. Rows come
 * in through ListAdapter's submitList, and DiffUtil compares entries only by reference, so a row
 * counts as changed only when a different Country object sits at that place. The checked country
 * is fixed when the adapter is built. A null value checks no row, and every tap passes the row's
 * Country to the handler unfiltered.
 */
package com.telvelia.vortex.dataselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.R
import com.telvelia.vortex.feedback.Country

class LocationAdapter(
    private val currentCountry: Country?,
    private val clickHandler: OnItemClickListener
) : ListAdapter<Country, LocationAdapter.ViewHolder>(LocationDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This local shadows the constructor property, so this.currentCountry below means the
        // checked country.
        val currentCountry = getItem(position)

        holder.countryTextView.setText(currentCountry.stringRes)
        // Compared with === rather than equals, so only the very same object gets the check.
        holder.checker.visibility = if (currentCountry === this.currentCountry) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            clickHandler.onLocationItemClick(currentCountry)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_country, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val countryTextView = itemView.findViewById<TextView>(R.id.countryTextView)
        internal val checker = itemView.findViewById<ImageView>(R.id.checker)
    }

    interface OnItemClickListener {
        fun onLocationItemClick(country: Country)
    }

    class LocationDiffCallback : DiffUtil.ItemCallback<Country>() {
        override fun areItemsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Country, newItem: Country): Boolean {
            return oldItem === newItem
        }
    }

}
