/*
 * Lists GroupItem rows for choosing a destination group. Each row shows the group name, plus an
 * icon picked by whether its id equals OrganizationInfo.organizationId. A check marks the row
 * whose id matches currentGroupId. Taps are debounced and forwarded to the handler as id and name.
 * currentGroupId can be reassigned, but the check marks only change once rows are bound again,
 * while the tap guard reads the new value at once.
 */
package com.telvelia.vortex.dataselect

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.R
import com.telvelia.vortex.common.GroupItem
import com.telvelia.vortex.common.OrganizationInfo
import com.telvelia.vortex.common.extension.setOnDebounceClick

class MoveToGroupAdapter(
    var currentGroupId: String,
    val clickHandler: OnItemClickListener
) : ListAdapter<GroupItem, MoveToGroupAdapter.ViewHolder>(GroupDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentGroupItem = getItem(position)

        holder.groupName.text = currentGroupItem.name

        if (currentGroupItem.groupId == OrganizationInfo.organizationId) {
            holder.groupIcon.setImageResource(R.drawable.icon_general_ungroup_solid)
        } else {
            holder.groupIcon.setImageResource(R.drawable.icon_general_group_solid)
        }

        // INVISIBLE rather than GONE keeps the checker's space, so checked and unchecked rows lay
        // out alike.
        holder.groupChecker.visibility = if (currentGroupItem.groupId == currentGroupId) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }

        // Selecting the current group again does nothing
        holder.groupItemLayout.setOnDebounceClick {
            // Reads currentGroupId at tap time, not bind time, so a reassigned value applies here
            // even before the row is rebound.
            if (currentGroupItem.groupId != currentGroupId) {
                clickHandler.onGroupClick(currentGroupItem.groupId, currentGroupItem.name)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_move_to_group, parent, false))
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val groupItemLayout = itemView.findViewById<ConstraintLayout>(R.id.groupItemLayout)
        internal val groupIcon = itemView.findViewById<ImageView>(R.id.groupIcon)
        internal val groupName = itemView.findViewById<TextView>(R.id.groupName)
        internal val groupChecker = itemView.findViewById<ImageView>(R.id.groupChecker)
    }

    interface OnItemClickListener {
        fun onGroupClick(groupId: String, name: String)
    }

    class GroupDiffCallback : DiffUtil.ItemCallback<GroupItem>() {
        /**
         * Matching on groupId lets a renamed group be redrawn in place instead of being removed
         * and re-inserted.
         */
        override fun areItemsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            return oldItem.groupId == newItem.groupId
        }

        override fun areContentsTheSame(oldItem: GroupItem, newItem: GroupItem): Boolean {
            return oldItem == newItem
        }
    }

}
