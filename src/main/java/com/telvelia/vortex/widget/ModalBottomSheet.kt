/*
 * Shows a titled single-choice list inside a Material bottom sheet and reports which row was
 * picked. Items arrive either through the constructor, which turns each Item into a map with
 * "key", "icon" and "text" entries, or through setData with maps of that same shape. onCreateView
 * builds a SimpleAdapter over those maps. It sends binding through bindItemView and clicks through
 * dispatchItemClick, which marks the row, calls both listeners and closes the sheet. Title, data,
 * listeners and the start position are read only in onCreateView, so they must be set before the
 * sheet is shown.
 */
package com.telvelia.vortex.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.SimpleAdapter
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.telvelia.vortex.R

class ModalBottomSheet : BottomSheetDialogFragment {
    class Item(
        val key: String,
        @DrawableRes val icon: Int,
        val text: CharSequence
    )

    companion object {
        const val TAG = "ModalBottomSheet"

        /**
         * Binds the icon as a drawable resource id and the text as a CharSequence; returning true
         * tells SimpleAdapter the view is handled, so its own binding is skipped for both columns.
         */
        fun bindItemView(
            view: View,
            data: Any?,
            @Suppress("UNUSED_PARAMETER") textRep: String?
        ): Boolean {
            when (view.id) {
                R.id.icon -> (view as ImageView).setImageResource(data as Int)

                R.id.text -> (view as TextView).text = data as CharSequence
            }
            return true
        }

        fun dispatchItemClick(
            listView: ListView,
            target: ModalBottomSheet,
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // The row is checked and both listeners run before dismiss, so the click is reported
            // before the sheet closes.
            listView.setItemChecked(position, true)

            target.listener?.onItemClick(parent, view, position, id)
            // The key is read back from the row map by position, so data must be non-null and each
            // map's "key" entry, when present, must be a String.
            val key = target.data!![position].getOrDefault("key", "") as String
            target.itemClickListener?.invoke(position, key)

            target.dismiss()
        }
    }

    @StringRes
    private var title: Int? = null
    private var data: List<Map<String, Any>>? = null
    private var listener: AdapterView.OnItemClickListener? = null
    private var itemClickListener: ((Int, String) -> Unit)? = null
    private var initCheckedPos: Int? = null

    /**
     * Copies each Item into a map in array order, so a click at position 2 reports items[2].key.
     */
    constructor(@StringRes title: Int, items: Array<Item>, block: ((Int, String) -> Unit)? = null) : this() {
        this.title = title
        data = List(items.size) {
            mapOf(
                "key" to items[it].key,
                "icon" to items[it].icon,
                "text" to items[it].text
            )
        }
        block?.let { setOnItemClickListener(it) }
    }

    /**
     * Lets the framework recreate the fragment without arguments.
     */
    constructor() : super()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A sheet rebuilt after recreation has no items or listeners to show, so it closes.
        if (data == null) {
            dismiss()
            return null
        }
        val view = inflater.inflate(R.layout.modal_bottom_sheet_content, container, false)
        val title = view.findViewById<TextView>(R.id.title)
        val listView = view.findViewById<ListView>(R.id.listview)
        // Stable ids keep the checked position tied to the row index
        object : SimpleAdapter(
            requireContext(), data, R.layout.item_choice,
            arrayOf("icon", "text"), intArrayOf(R.id.icon, R.id.text)
        ) {
            override fun getItemId(position: Int): Long = position.toLong()

            override fun hasStableIds(): Boolean = true
        }.also {
            it.viewBinder = SimpleAdapter.ViewBinder { view, data, textRep ->
                bindItemView(view, data, textRep)
            }
            listView.adapter = it
        }
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE

        this.title?.let { title.setText(it) }

        // The start position is applied only while the view is built, so setItemChecked takes
        // effect only if called before the sheet is shown.
        initCheckedPos?.let { listView.setItemChecked(it, true) }
        listView.setOnItemClickListener { parent, view, position, id ->
            dispatchItemClick(listView, this, parent, view, position, id)
        }
        return view
    }

    /**
     * Each map must hold "icon" as an Int resource id and "text" as a CharSequence, or the casts
     * in bindItemView fail.
     */
    fun setData(data: List<Map<String, Any>>) {
        this.data = data
    }

    fun setItemChecked(position: Int) {
        initCheckedPos = position
    }

    fun setOnItemClickListener(listener: (position: Int, key: String) -> Unit) {
        itemClickListener = listener
    }

    fun setOnItemSelectedListener(listener: AdapterView.OnItemClickListener) {
        this.listener = listener
    }

    fun setTitle(@StringRes title: Int) {
        this.title = title
    }
}
