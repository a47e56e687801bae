/*
 * Shows report categories in a RecyclerView, one data-bound row per category. Each row's binding
 * gets the shared view model and lifecycle owner, so the layout can observe state and send
 * selections. When a new list is submitted, the diff callback decides which rows are kept, moved
 * or redrawn.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.R
import com.elvodex.databinding.MessageModerationItemLayoutBinding
import app.community2.MessageCategory

class MessageModerationAdapter(private val lcOwner: LifecycleOwner, private val messageModerationViewModel: MessageModerationViewModel) : ListAdapter<MessageCategory, ReportCategoryViewHolder>(
    diffCallback
) {

    override fun onBindViewHolder(holder: ReportCategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReportCategoryViewHolder {
        // Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
        val view = DataBindingUtil.inflate<MessageModerationItemLayoutBinding>(LayoutInflater.from(parent.context), R.layout.message_moderation_item_layout, parent, false)
        view.reportMessageViewModel = messageModerationViewModel
        // The lifecycle owner lets LiveData used in the layout update the row only while that
        // owner is active.
        view.lifecycleOwner = lcOwner
        return ReportCategoryViewHolder(view)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MessageCategory>() {
            override fun areItemsTheSame(oldItem: MessageCategory, newItem: MessageCategory): Boolean {
                return oldItem == newItem
            }

            override fun areContentsTheSame(oldItem: MessageCategory, newItem: MessageCategory): Boolean {
                // Rows whose items are judged the same are redrawn only when their ids differ.
                return oldItem.id == newItem.id
            }
        }
    }
}
