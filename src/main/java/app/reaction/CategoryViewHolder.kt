/*
 * Shows a reaction category header by writing the item's key as the title text.
 */
package app.reaction

import com.elvodex.databinding.ReactionCategoryBinding

import app.community2.ReactionItem

class CategoryViewHolder(
    private val binding: ReactionCategoryBinding
) : ReactionViewHolder(binding.root) {
    override fun bind(reactionItem: ReactionItem) {
        binding.reactionCategoryTitle.text = reactionItem.key
    }
}
