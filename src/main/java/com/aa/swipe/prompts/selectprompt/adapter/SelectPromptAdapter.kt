/*
 * Each row is a data-bound item_select_prompt view filled from one Prompts item, and a tap on it
 * becomes a PromptSelected action sent to the view model. DIFF lets submitted lists update row by
 * row instead of redrawing everything.
 */
package com.aa.swipe.prompts.selectprompt.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.setting.Prompts
import com.aa.swipe.prompts.selectprompt.model.SelectPromptAction
import com.aa.swipe.prompts.selectprompt.viewmodel.SelectPromptViewModel
import com.elvodex.databinding.PromptNameBinding

/** The prompt list of SelectPromptActivity: one row a prompt; tapping it picks that prompt. */
class SelectPromptAdapter(private val viewModel: SelectPromptViewModel) :
    ListAdapter<Prompts, SelectPromptAdapter.PromptViewHolder>(DIFF) {

    class PromptViewHolder(val binding: PromptNameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * attachToRoot is false because the RecyclerView adds the row to the list itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromptViewHolder =
        PromptViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_select_prompt, parent, false))

    override fun onBindViewHolder(holder: PromptViewHolder, position: Int) {
        val prompt = getItem(position)
        holder.binding.setPrompt(prompt)
        /**
         * Applies the new prompt right away instead of on the next frame, so a recycled row never
         * briefly shows its previous prompt.
         */
        holder.binding.executePendingBindings()
        /**
         * Every bind replaces the listener, so a recycled row always dispatches the prompt it
         * shows now.
         */
        holder.binding.root.setOnClickListener { viewModel.dispatch(SelectPromptAction.PromptSelected(prompt)) }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<Prompts>() {
            // Rows with the same id count as one item, so a changed prompt is updated in place
            // rather than removed and inserted.
            override fun areItemsTheSame(oldItem: Prompts, newItem: Prompts) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: Prompts, newItem: Prompts) = oldItem == newItem
        }
    }
}
