/*
 * Turns the shared emoji cell into the "more" button. At construction it shows a fixed icon tinted
 * with the theme's button text color and hides the text view. On bind it only applies the enabled
 * or dimmed state.
 */
package app.messageinteraction

import app.community2.CommunitiesEmoji
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver
import com.elvodex.databinding.EmojiMessageBinding
import com.squareup.picasso.Picasso
import android.view.View

class EmojiMoreViewHolder(
    binding: EmojiMessageBinding,
    picasso: Picasso,
    disableEmoji: Boolean
) : EmojiViewHolder(binding, picasso, disableEmoji) {

    init {
        val context = binding.root.context
        val moreEmojiImage = binding.emojiImage
        moreEmojiImage.setImageResource(R.drawable.more_emoji)
        val buttonTextColor = ThemeResolver.resolveResourceId(context, R.attr.buttonTextColor, R.color.press_battery_text_light)
        moreEmojiImage.imageTintList = androidx.core.content.ContextCompat.getColorStateList(context, buttonTextColor)
        moreEmojiImage.visibility = View.VISIBLE
        binding.emojiText.visibility = View.GONE
    }

    /**
     * The emoji argument is ignored, and the icon set in init stays in place.
     */
    override fun bind(emoji: CommunitiesEmoji) {
        applyEnabledState(getBinding().emojiImage)
    }
}
