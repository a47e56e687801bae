/*
 * Binds one reaction cell to an item, showing the key either as text or as an image that Picasso
 * loads from the key, and hiding both when neither case applies.
 */
package app.reaction

import android.view.View

import com.aa.swipe.R
import com.elvodex.databinding.EmojiMessageBinding

import com.squareup.picasso.Picasso

import app.community2.ReactionItem

class EmojiViewHolder(
    private val binding: EmojiMessageBinding,
    private val picasso : Picasso
) : ReactionViewHolder(binding.root) {
    override fun bind(reactionItem: ReactionItem) {
        when {
            // With source 0 the key itself is displayed as text. For any other source with a
            // non-empty key, the key is treated as an image location and the name becomes
            // emojiKey.
            reactionItem.source == 0 -> {
                binding.emojiKey = reactionItem.key
                binding.emojiText.text = reactionItem.key
                binding.emojiText.visibility = View.VISIBLE
                binding.emojiImage.visibility = View.GONE
            }
            reactionItem.key.isNotEmpty() -> {
                binding.emojiKey = reactionItem.name
                binding.emojiImage.visibility = View.VISIBLE
                binding.emojiText.visibility = View.GONE
                picasso.load(reactionItem.key).error(R.drawable.placeholder_bg).placeholder(R.drawable.placeholder_bg).into(binding.emojiImage)
            }
            else -> {
                binding.emojiText.visibility = View.GONE
                binding.emojiImage.visibility = View.GONE
            }
        }
    }
}
