/*
 * Shows a list of DescriptionInfo entries as rows, each with a title taken from a string resource
 * and a plain content text. setDescriptionInfo swaps in a new list and tells the list view to
 * refresh, after which getCount and getView read that list. getView reuses recycled rows by
 * keeping a ViewHolder in each row's tag.
 */
package com.telvelia.vortex.messagedetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import com.telvelia.vortex.R
import com.telvelia.vortex.main.message.DescriptionInfo

@StabilityInferred(parameters = 0)
class DescriptionInfoAdapter(private val context: Context?) : BaseAdapter() {
    @StabilityInferred(parameters = 0)
    class ViewHolder(view: View) {
        var title: TextView = view.findViewById(R.id.title)
        var content: TextView = view.findViewById(R.id.content)
    }

    private var descriptionInfo = arrayListOf<DescriptionInfo>()

    /**
     * The caller's list object is kept as is, so later changes to it appear only after another
     * notifyDataSetChanged.
     */
    fun setDescriptionInfo(descriptionInfo: ArrayList<DescriptionInfo>) {
        this.descriptionInfo = descriptionInfo
        notifyDataSetChanged()
    }

    override fun getCount() = descriptionInfo.size

    override fun getItem(position: Int): Any = descriptionInfo[position]

    /**
     * The position doubles as the id, so ids are not stable when the list changes.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?) : View {
        val view: View
        val viewHolder: ViewHolder
        // Rows inflated here store their holder in tag, and the else branch casts that tag back
        // when a row is reused.
        if (convertView == null) {
            view = View.inflate(context, R.layout.message_description_info_item_row, null)
            viewHolder = ViewHolder(view)
            view.tag = viewHolder
        }
        else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        // title holds a string resource id, and the row shows an empty title when context is null.
        viewHolder.title.text = context?.getString(descriptionInfo[position].title) ?: ""
        viewHolder.content.text = descriptionInfo[position].content
        return view
    }
}
