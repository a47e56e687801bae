/*
 * Builds each emoji tab for TabLayoutMediator: the tab at a position shows the reaction at the
 * same index in reactions. The count is capped for display, and the emoji is drawn either as text
 * or as an image loaded from its key. The count TextView is stored as the tab's tag so
 * TabColorListener can recolor it. The tab at initialPosition is selected after configuration.
 */
package reactions

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.aa.swipe.R
import com.elvodex.databinding.EmojiCountBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.community2.ReactionItem
import com.squareup.picasso.Picasso

class ReactionTabConfigurator(
    private val picasso: Picasso,
    private val layoutInflater: LayoutInflater,
    private val reactionListEmojiTabs: TabLayout,
    private val initialPosition: Int,
    private val reactions: List<ReactionItem>
) : TabLayoutMediator.TabConfigurationStrategy {
    companion object {
        /**
         * Counts above 999 display as "999+": 1000 becomes "999+", while 999 stays "999".
         */
        private const val countThreshold = 999
        private const val countOverThresholdText = "999+"
    }

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // Throws if the pager reports more pages than there are reactions, so both lists must have
        // the same length.
        val reaction = reactions[position]

        val emojiBinding = DataBindingUtil.inflate<EmojiCountBinding>(
            layoutInflater,
            R.layout.emoji_count,
            reactionListEmojiTabs,
            false
        )
        emojiBinding.emojiCount = when {
            reaction.count > countThreshold -> countOverThresholdText
            else -> reaction.count.toString()
        }

        // Source 0 shows key as text and source 1 loads key as an image. Any other value shows the
        // error drawable.
        when (reaction.source) {
            0 -> {
                emojiBinding.ivNativeEmoji.visibility = View.VISIBLE
                emojiBinding.ivEmoji.visibility = View.GONE
                emojiBinding.ivNativeEmoji.text = reaction.key
            }
            1 -> {
                emojiBinding.ivNativeEmoji.visibility = View.GONE
                emojiBinding.ivEmoji.visibility = View.VISIBLE
                picasso
                    .load(reaction.key)
                    .placeholder(R.drawable.image_error)
                    .error(R.drawable.image_error)
                    .into(emojiBinding.ivEmoji)
            }
            else -> {
                emojiBinding.ivNativeEmoji.visibility = View.GONE
                emojiBinding.ivEmoji.visibility = View.VISIBLE
                emojiBinding.ivEmoji.setImageResource(R.drawable.image_error)
            }
        }

        tab.customView = emojiBinding.root
        tab.tag = emojiBinding.tvCount

        if (position == initialPosition) {
            // Posted so it runs after the mediator has added every tab and selected the pager's
            // current one. Selecting the tab then also moves the pager to it.
            reactionListEmojiTabs.post {
                tab.select()
            }
        }
    }
}
