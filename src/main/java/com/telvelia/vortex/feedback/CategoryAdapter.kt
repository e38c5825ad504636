/*
 * Shows each FeedbackViewModel.Category as a row with its text and a check mark that is visible
 * only when the row's position is in the selection set. The adapter reads that set but never
 * changes it: the owner assigns it after construction, edits it, and calls notifyItemChanged to
 * redraw rows. Taps are passed to the handler as the row position.
 */
package com.telvelia.vortex.feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.R
import com.telvelia.vortex.common.extension.setOnDebounceClick

class CategoryAdapter(private val handler: OnItemClickHandler) : ListAdapter<FeedbackViewModel.Category, CategoryAdapter.ViewHolder>(DiffCallback()) {
    /**
     * Holds list positions, not categories. It must be assigned before the first bind, because
     * onBindViewHolder reads it.
     */
    lateinit var selection: HashSet<Int>

    interface OnItemClickHandler {
        fun onItemClick(position: Int)
    }

    class ViewHolder private constructor(val view: View): RecyclerView.ViewHolder(view) {
        internal val text = view.findViewById<TextView>(R.id.text)
        internal val checked = view.findViewById<ImageView>(R.id.checked)

        fun bind(category: FeedbackViewModel.Category, selected: Boolean) {
            text.setText(category.stringRes)
            checked.isVisible = selected
        }

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_category, parent, false)
                return ViewHolder(view)
            }
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.run {
            // A row shows the check mark when its position is in the set. For example, with
            // selection {2}, only the third row shows it.
            bind(item, position in selection)
            // The listener captures the position this holder was bound at, so the handler gets
            // that index.
            view.setOnDebounceClick {
                handler.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    class DiffCallback : DiffUtil.ItemCallback<FeedbackViewModel.Category>() {
        override fun areItemsTheSame(oldItem: FeedbackViewModel.Category, newItem: FeedbackViewModel.Category): Boolean {
            // Items are compared by reference. The same Category object counts as the same item
            // with unchanged contents, so only reference changes trigger redraws.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: FeedbackViewModel.Category, newItem: FeedbackViewModel.Category): Boolean {
            return oldItem === newItem
        }
    }
}
