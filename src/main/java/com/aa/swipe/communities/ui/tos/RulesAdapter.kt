/*
 * Shows a list of rule strings as numbered rows. Each row is bound through RuleViewHolder, which
 * receives its 1-based number, the text and the customizer passed at construction. Because row
 * views are recycled, the top margin is adjusted on every bind, so that only the first row has no
 * gap above it.
 */
package com.aa.swipe.communities.ui.tos

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.elvodex.databinding.CommunitiesTosBindingBase

class RulesAdapter(
    private val rules: List<String>,
    private val customizer: RulesCustomizer = IdentityTextTransformer(),
) : RecyclerView.Adapter<RuleViewHolder>() {

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        // Display numbers start at 1, so position 0 is shown as rule 1.
        holder.bindRule(position + 1, rules[position])
        // Update the top margin on the holder
        val itemView = holder.itemView
        (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
            if (position == 0 && params.topMargin != 0) {
                // A recycled view that was bound to a later row may still carry the large margin.
                // Setting it to zero and calling requestLayout applies the change.
                params.topMargin = 0
                itemView.requestLayout()
            } else if (position != 0 && params.topMargin == 0) {
                // This runs only while the margin is zero, so rows that already have a margin are
                // not laid out again.
                params.topMargin = itemView.context.resources.getDimensionPixelSize(
                    R.dimen.ft_margin_large
                )
                itemView.requestLayout()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        // The !! throws if inflate returns null.
        val binding = DataBindingUtil.inflate<CommunitiesTosBindingBase>(
            LayoutInflater.from(parent.context),
            R.layout.communities_tos_binding,
            parent,
            false,
        )!!
        return RuleViewHolder(binding, customizer)
    }

    override fun getItemCount(): Int = rules.size
}
