/*
 * Feeds ReactionItems to a tabbed list, picking a header row or an emoji row for each item's type
 * and handing each row its item through bind. Emoji bindings also get the message and the view
 * model when they are inflated, so every emoji row shares those two objects. Picasso is passed
 * through for loading images. List updates are diffed by key for identity and by equality for
 * content.
 */
package app.reaction

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil

import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.aa.swipe.ui.TabListAdapter
import com.elvodex.databinding.EmojiMessageBinding
import com.elvodex.databinding.ReactionCategoryBinding

import com.squareup.picasso.Picasso

import app.community2.ReactionItem
import com.sendbird.android.message.BaseMessage

class ReactionAdapter(
    private val message : BaseMessage,
    private val groupSpaceViewModel: GroupSpaceViewModel,
    private val picasso : Picasso
) : TabListAdapter<ReactionItem, ReactionViewHolder>(diffCallback) {

    companion object {
        const val headerType = 0
        const val reactionType = 1

        /**
         * Two items with equal keys count as the same row, and that row is redrawn only when
         * equals reports a difference.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<ReactionItem>() {
            override fun areItemsTheSame(
                oldItem: ReactionItem,
                newItem: ReactionItem
            ): Boolean {
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: ReactionItem,
                newItem: ReactionItem
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun bindItem(holder: ReactionViewHolder, position: Int) {
        val item = getItem(position)!!
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReactionViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            headerType -> {
                val binding = DataBindingUtil.inflate<ReactionCategoryBinding>(
                    inflater,
                    R.layout.reaction_category,
                    parent,
                    false
                )
                CategoryViewHolder(binding!!)
            }
            else -> {
                val binding = DataBindingUtil.inflate<EmojiMessageBinding>(
                    inflater,
                    R.layout.emoji_message,
                    parent,
                    false
                )
                // These are set once at creation rather than in bind, because the message and the
                // view model are the same for every row of this adapter.
                binding.baseMessage = message
                binding.gsViewModel = groupSpaceViewModel
                EmojiViewHolder(binding!!, picasso)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Items of type 0 become category headers, and any other type becomes an emoji row.
        return when (getItem(position).type == 0) {
            true -> headerType
            false -> reactionType
        }
    }
}
