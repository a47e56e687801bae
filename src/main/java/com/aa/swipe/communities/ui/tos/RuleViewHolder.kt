package com.aa.swipe.communities.ui.tos

import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.RecyclerView
import com.elvodex.databinding.CommunitiesTosBindingBase

class RuleViewHolder(
    private val binding: CommunitiesTosBindingBase,
    private val customizer: RulesCustomizer
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Label the rule. Handle difference in text length by setting if single centered or multiline has no centering
     */
    fun bindRule(
        position: Int,
        ruleText: CharSequence
    ) {
        binding.communitiesTosRule.text = position.toString()

        binding.communitiesTosRuleSummary.text = customizer.customize(ruleText)
        // Both views are reset on every bind because recycled holders may still hold the previous
        // rule's visibility.
        binding.communitiesTosRuleSummary.visibility = View.VISIBLE

        binding.communitiesTosRuleSummaryCenter.text = customizer.customize(ruleText)
        binding.communitiesTosRuleSummaryCenter.visibility = View.GONE

        // if the text can't be on one line set it to the multiline line text
        binding.communitiesTosRuleSummary.doOnPreDraw {
            if (binding.communitiesTosRuleSummary.lineCount == 1) {
                binding.communitiesTosRuleSummary.visibility = View.GONE
                binding.communitiesTosRuleSummaryCenter.visibility = View.VISIBLE
            }
        }
    }
}
