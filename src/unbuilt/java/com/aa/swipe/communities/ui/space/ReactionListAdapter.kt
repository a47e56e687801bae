/*
 * Adds styling to a reaction adapter: reaction pills get a text appearance based on whether they
 * are selected, and the limit-reached item is dimmed. onCreateViewHolder stores each reaction
 * item's count TextView in the view tag, which onBindViewHolder reads later. submitList keeps the
 * list so that getItemCount and the limit check can use its size.
 */
package com.aa.swipe.communities.ui.space

import adapter.BaseReactionAdapter
import viewholder.BaseViewHolder
import viewholder.LimitReachedViewHolder
import viewholder.ReactionItemViewHolder
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import message.Reaction
import com.aa.swipe.R
import com.aa.swipe.analytics.util.ThemeResolver

class ReactionListAdapter(private val context: Context) : BaseReactionAdapter() {
    /**
     * Holds the list from the last submitList call. It starts empty, so before any submit the
     * count is zero plus any limit item.
     */
    private var reactionList: List<Reaction> = emptyList()

    // Text appearance from the theme attribute, with a default style as fallback.
    private val selectedPillTextAppearance by lazy {
        ThemeResolver.resolveResourceId(
            context,
            2130969315,
            2132017743,
        )
    }

    private val unselectedPillTextAppearance by lazy {
        ThemeResolver.resolveResourceId(
            context,
            2130969316,
            2132017743,
        )
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<Reaction>,
        position: Int,
    ) {
        super.onBindViewHolder(holder, position)
        if (holder is LimitReachedViewHolder) {
            // At 20 or more reactions, the limit item is drawn at 40% opacity and cannot be
            // clicked. With 19 reactions it stays enabled.
            val shouldEnable = reactionList.size < 20

            holder.itemView.alpha = if (shouldEnable) 1f else .4f
            holder.itemView.isClickable = shouldEnable
        } else {
            // The tag is set only in onCreateViewHolder for reaction items. A holder with a null
            // tag gets no styling.
            val textView = holder.itemView.tag as TextView?
            textView?.setTextAppearance(
                if (holder.itemView.isSelected) {
                    selectedPillTextAppearance
                } else {
                    unselectedPillTextAppearance
                },
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BaseViewHolder<Reaction> {
        val baseViewHolder = super.onCreateViewHolder(parent, viewType)
        if (baseViewHolder is ReactionItemViewHolder) {
            baseViewHolder.itemView.tag = baseViewHolder.itemView.findViewById<TextView>(R.id.tv_count)
        }
        return baseViewHolder
    }

    override fun submitList(reactionList: MutableList<Reaction>) {
        this.reactionList = reactionList
        super.submitList(reactionList)
    }

    /**
     * Adds one row when the base adapter says the limit item should show. For example, 5 reactions
     * give a count of 6.
     */
    override fun getItemCount() = this.reactionList.size + if (shouldShowLimitItem()) 1 else 0
}
