/*
 * Shows archive files and their archiving status in a RecyclerView, one row per file. The list
 * comes from a LiveData that the adapter reads when it binds a row but does not observe. Because
 * of this, the owner must call updateArchivingFilesList after changing the list. Each row's status
 * text, colour, progress bar and button icon follow the file's archiving action, and tapping the
 * button passes the file to the click listener.
 */
package com.telvelia.vortex.main.archive

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.telvelia.vortex.R
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.common.extension.setOnDebounceClick

@StabilityInferred(parameters = 0)
class ArchivingFilesAdapter(
    private val context: Context,
    private var archivingFilesList: MutableLiveData<List<ArchiveFile>>,
    private val clickHandler: OnItemClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnItemClickListener {
        fun onArchivingFilesButtonClick(archiveFile: ArchiveFile)
    }

    @StabilityInferred(parameters = 0)
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val name = itemView.findViewById<TextView>(R.id.archivingFilesName)
        internal val status = itemView.findViewById<TextView>(R.id.archivingFilesStatus)
        internal val progressBar = itemView.findViewById<ProgressBar>(R.id.archivingFilesProgressBar)
        internal val button = itemView.findViewById<ImageView>(R.id.archivingFilesButton)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(R.layout.archiving_files_item_row, parent, false)
        return ViewHolder(layout)
    }

    override fun getItemCount(): Int {
        // A LiveData that has no value yet is shown as an empty list.
        return archivingFilesList.value?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val archiveFileList = archivingFilesList.value ?: return
        val archiveFile = archiveFileList[position] ?: return

        viewHolder.name.text = archiveFile.name

        // Rows are recycled, so text colour, progress visibility, button visibility and padding
        // are reset to their defaults on each bind; only the Archiving branch changes visibility
        // and padding again.
        viewHolder.status.setTextColor(context.getColor(R.color.text05))
        viewHolder.progressBar.visibility = View.GONE
        viewHolder.button.visibility = View.VISIBLE
        with(viewHolder.button) {
            // The pixel size comes from a dimension resource, so the padding scales with screen
            // density.
            val padding = this@ArchivingFilesAdapter.context.resources.getDimensionPixelSize(R.dimen.archiving_files_button_default_padding)
            setPadding(padding, padding, padding, padding)
        }
        when (archiveFile.archivingAction) {
            ArchiveAction.Archiving -> {
                viewHolder.status.text = context.getString(R.string.Archiving)
                with(viewHolder) {
                    progressBar.visibility = View.VISIBLE
                    // INVISIBLE hides the button but keeps its space in the row, and an invisible
                    // view receives no touches, so the listener set below does not fire while a
                    // file is archiving.
                    button.visibility = View.INVISIBLE
                    button.setImageResource(R.drawable.icon_general_cross_line)
                    with(viewHolder.button) {
                        val padding = this@ArchivingFilesAdapter.context.resources.getDimensionPixelSize(R.dimen.archiving_files_button_archiving_padding)
                        setPadding(padding, padding, padding, padding)
                    }
                }
            }
            ArchiveAction.Waiting -> {
                viewHolder.status.text = context.getString(R.string.Waiting)
                viewHolder.button.setImageResource(R.drawable.icon_general_more_solid)
            }
            // Success and Failed also change the status colour; Waiting and Failed share the same
            // more icon.
            ArchiveAction.Success -> {
                viewHolder.status.text = context.getString(R.string.Success)
                viewHolder.status.setTextColor(context.getColor(R.color.text_success))
                viewHolder.button.setImageResource(R.drawable.icon_general_success_solid)
            }
            ArchiveAction.Failed -> {
                viewHolder.status.text = context.getString(R.string.Failed_to_archive)
                viewHolder.status.setTextColor(context.getColor(R.color.text_alert))
                viewHolder.button.setImageResource(R.drawable.icon_general_more_solid)
            }
            else -> { }
        }
        // The lambda captures this row's file, so a click reports the file that was bound at that
        // moment, even if the list has changed and the row has not been rebound yet.
        viewHolder.button.setOnDebounceClick { clickHandler.onArchivingFilesButtonClick(archiveFile) }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateArchivingFilesList() {
        // Rebinds every visible row, because the adapter keeps no earlier copy of the list to
        // compare against; the lint warning for this call is suppressed above.
        notifyDataSetChanged()
    }
}
