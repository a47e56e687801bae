/*
 * Lists emojis in a RecyclerView and appends one trailing "more" cell after them. getItemCount
 * adds the extra slot, and getItemViewType marks the last position as the more type.
 * onCreateViewHolder builds an EmojiMoreViewHolder for that position, while every other position
 * binds the emoji at the same index. All bindings share the view model, message and disabled flag
 * given to the constructor.
 */
package app.messageinteraction

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.community2.CommunitiesEmoji
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.elvodex.databinding.EmojiMessageBinding
import com.squareup.picasso.Picasso

class EmojiListAdapter(private val picasso: Picasso, private val groupSpaceViewModel : GroupSpaceViewModel, private val message : BaseMessage, private val disableEmojis : Boolean) :
    ListAdapter<CommunitiesEmoji, EmojiViewHolder>(diffCallback) {

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // With three emojis itemCount is 4, so position 3 is the more cell and positions 0 to
            // 2 are emojis.
            itemCount - 1 -> emojiMoreType
            else -> emojiType
        }
    }

    override fun onBindViewHolder(holder: EmojiViewHolder, position: Int) {
        if (getItemViewType(position) == emojiMoreType) {
            // The more cell's position is one past the list, so getItem(position) would be out of
            // range; item 0 is passed instead, and EmojiMoreViewHolder.bind does not read it.
            return holder.bind(getItem(0))
        }

        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EmojiViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<EmojiMessageBinding>(
            inflater, R.layout.emoji_message, parent, false
        )
        binding.setGsViewModel(groupSpaceViewModel)
        binding.setBaseMessage(message)
        binding.setIsMoreEmojiIcon(false)

        val viewHolder: EmojiViewHolder
        if (viewType == emojiMoreType) {
            binding.setIsMoreEmojiIcon(true)
            viewHolder = EmojiMoreViewHolder(binding, picasso, disableEmojis)
        } else {
            viewHolder = EmojiViewHolder(binding, picasso, disableEmojis)
        }

        return viewHolder
    }

    override fun getItemCount(): Int {
        val currentItemCount = super.getItemCount()
        // One extra slot at the end for the "more emojis" button
        return if (currentItemCount == 0) 0 else currentItemCount + 1
    }

    companion object {

        private const val emojiMoreType = 1
        private const val emojiType = 0

        private val diffCallback = object : DiffUtil.ItemCallback<CommunitiesEmoji>() {
            override fun areItemsTheSame(
                oldItem: CommunitiesEmoji,
                newItem: CommunitiesEmoji
            ): Boolean {
                // Items match by key, and their contents compare with the equals of
                // CommunitiesEmoji.
                return oldItem.key == newItem.key
            }

            override fun areContentsTheSame(
                oldItem: CommunitiesEmoji,
                newItem: CommunitiesEmoji
            ): Boolean {
                return oldItem == newItem
            }
        }
    }
}
