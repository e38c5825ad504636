/*
 * Shows ArchiveFile rows in a RecyclerView and passes taps to the listener supplied at
 * construction. ListAdapter diffs each submitted list with ArchiveDiffCallback, which matches rows
 * by id and rebinds a row when equality fails. onCreateViewHolder inflates a row and ViewHolder
 * caches its views. onBindViewHolder fills the name, time, thumbnail and share icon and sets the
 * click handlers. A row tap sends an ArchivePlayerInfo built from the file, and a tap on the more
 * icon sends the whole ArchiveFile.
 */
package com.telvelia.vortex.main.archive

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
import com.telvelia.vortex.R
import com.telvelia.vortex.archive.ArchiveFile
import com.telvelia.vortex.archive.ArchivePlayerInfo
import com.telvelia.vortex.common.extension.setImageWithGlide
import com.telvelia.vortex.common.extension.setOnDebounceClick
import com.telvelia.vortex.common.glide.S3CookieModel

class ArchiveFileListAdapter(
    private var context: Context,
    val clickHandler: OnItemClickListener
) :
    ListAdapter<ArchiveFile, ArchiveFileListAdapter.ViewHolder>(ArchiveDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.archive_all_files_item_row, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(getItem(position)) {
            holder.archiveName.text = this.name
            holder.archiveTime.text = this.createAtForDisplay
            // The model built from this file is what Glide loads the thumbnail from.
            val s3CookieModel = this.S3CookieModel()
            holder.archiveImage.setImageWithGlide(context, s3CookieModel)
            // Listeners are reassigned on every bind, so a recycled holder captures the file now
            // bound rather than the one it showed before. Debouncing guards against repeated fast
            // taps.
            holder.archiveItemLayout.setOnDebounceClick { v ->
                clickHandler.onArchiveClick(genArchivePlayerInfo(this))
            }
            // GONE removes the icon from layout, not just from view, so the row shows no gap for
            // unshared files.
            holder.archiveShareLinkImage.visibility =
                if (this.sharedToken == "") View.GONE else View.VISIBLE
            holder.archiveMore.setOnDebounceClick {
                clickHandler.onArchiveMoreClick(this)
            }
        }
    }

    /**
     * Only thingName, createdAt and playbackUrl are passed on. The player does not receive the
     * file's id, name or share token.
     */
    fun genArchivePlayerInfo(archiveFile: ArchiveFile): ArchivePlayerInfo {
        return ArchivePlayerInfo(
            archiveFile.thingName,
            archiveFile.createdAt,
            archiveFile.playbackUrl
        )
    }

    /**
     * Views are looked up once per holder, so binding a recycled row skips findViewById.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal val archiveItemLayout: ConstraintLayout = itemView.findViewById(R.id.archiveItemLayout)
        internal val archiveImage: ImageView = itemView.findViewById(R.id.archiveImage)
        internal val archiveName: TextView = itemView.findViewById(R.id.archiveName)
        internal val archiveTime: TextView = itemView.findViewById(R.id.archiveTime)
        internal val archiveShareLinkImage: ImageView = itemView.findViewById(R.id.archiveShareLinkImage)
        internal val archiveMore: ImageView = itemView.findViewById(R.id.archiveMore)
    }

    class ArchiveDiffCallback : DiffUtil.ItemCallback<ArchiveFile>() {
        override fun areItemsTheSame(oldItem: ArchiveFile, newItem: ArchiveFile): Boolean {
            // A matching id marks the same row, so DiffUtil can move or update it instead of
            // removing and inserting it.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ArchiveFile, newItem: ArchiveFile): Boolean {
            // Relies on ArchiveFile's equals. When it returns false for a matching id, the row is
            // rebound in place.
            return oldItem == newItem
        }

    }

    /**
     * Both callbacks fire from debounced clicks set in onBindViewHolder, one for the row and one
     * for the more icon.
     */
    interface OnItemClickListener {
        fun onArchiveClick(info: ArchivePlayerInfo)
        fun onArchiveMoreClick(info: ArchiveFile)
    }
}
