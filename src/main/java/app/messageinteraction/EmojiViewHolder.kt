/*
 * Binds one emoji into a cell that has a text view and an image view, showing one of them or
 * neither. Source 0 shows the key as text. Any other source loads the key as an image URL with
 * Picasso and gives the binding the emoji's name as its key. After either path the cell is dimmed
 * and made unclickable when emojis are disabled.
 */
package app.messageinteraction

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.community2.CommunitiesEmoji
import com.aa.swipe.R
import com.elvodex.databinding.EmojiMessageBinding
import com.squareup.picasso.Picasso

open class EmojiViewHolder(
    private val binding: EmojiMessageBinding,
    private val picasso: Picasso,
    private val disableEmoji: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    open fun bind(emoji: CommunitiesEmoji) {
        when (emoji.source) {
            0 -> {
                binding.setEmojiKey(emoji.key)
                binding.emojiText.text = emoji.key
                binding.emojiText.visibility = View.VISIBLE
                binding.emojiImage.visibility = View.GONE
            }
            else -> {
                if (emoji.key.isNotEmpty()) {
                    binding.setEmojiKey(emoji.name)
                    binding.emojiImage.visibility = View.VISIBLE
                    binding.emojiText.visibility = View.GONE
                    picasso.load(emoji.key).error(R.drawable.default_profile_background).placeholder(R.drawable.default_profile_background).into(binding.emojiImage)
                } else {
                    // An empty key leaves nothing to load, so the cell stays blank.
                    binding.emojiText.visibility = View.GONE
                    binding.emojiImage.visibility = View.GONE
                }
            }
        }

        applyEnabledState(binding.emojiText)
        applyEnabledState(binding.emojiImage)
    }

    internal fun getBinding(): EmojiMessageBinding = binding

    internal fun applyEnabledState(view: View) {
        // Clickability is set on the parent of the given view, so the whole cell stops taking
        // taps, while alpha 0.4 dims only the view itself.
        if (disableEmoji) {
            (view.parent as View).isClickable = false
            view.alpha = 0.4f
        } else {
            (view.parent as View).isClickable = true
            view.alpha = 1f
        }
    }
}
