/*
 * Holds the unfiltered list and the filtered list the RecyclerView shows. submitList stores a copy
 * and reruns the last query, so new data keeps the user's search; search stores the query,
 * refilters and redraws all rows. Each row's view type chooses its layout, and onBindViewHolder
 * casts the binding to match.
 */
package com.aa.swipe.sticker.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.network.domains.profile.model.sticker.Sticker
import com.aa.swipe.network.domains.profile.model.sticker.StickerCategory
import com.aa.swipe.network.domains.profile.model.sticker.StickerListItem
import com.aa.swipe.sticker.bottomsheet.model.StickerSearchAction
import com.aa.swipe.sticker.search.viewmodel.StickerSearchViewModel
import com.elvodex.databinding.BaseStickerItemBinding
import com.elvodex.databinding.StickerCategoryItemBinding

/**
 * The sticker search list: category headers (view type 2, the grid's full width) and sticker cards (view type 1).
 * [search] keeps the stickers whose title holds the query, each under its header; a tap selects a sticker for the
 * profile, a long tap opens its details.
 */
class StickerSearchAdapter(private val viewModel: StickerSearchViewModel) : RecyclerView.Adapter<StickerSearchAdapter.ItemHolder>() {
    private var allItems: List<StickerListItem> = emptyList()
    private var items: List<StickerListItem> = emptyList()
    private var query: String = ""

    class ItemHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    fun submitList(list: List<StickerListItem>) {
        /**
         * toList copies the list, so later changes to the caller's list do not reach the adapter.
         */
        allItems = list.toList()
        search(query)
    }

    fun search(query: String) {
        this.query = query
        // A blank query (empty or only whitespace) shows everything, including headers that have
        // no stickers.
        items = if (query.isBlank()) {
            allItems
        } else {
            // For [Animals, Cat, Dog, Food, Pizza] and query ca: Cat matches, Animals stays since
            // Cat follows it, and Dog, Food and Pizza drop, giving [Animals, Cat]. A sticker with
            // a null title never matches.
            allItems.filterIndexed { index, item ->
                when (item) {
                    is Sticker -> item.title?.contains(query, ignoreCase = true) == true
                    // A header stays when one of the stickers after it (up to the next header) matches.
                    else -> allItems.drop(index + 1).takeWhile { it is Sticker }
                        .any { (it as Sticker).title?.contains(query, ignoreCase = true) == true }
                }
            }
        }
        // No diff is computed, so every change rebinds all rows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is StickerCategory) 2 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        // The layout follows the view type alone, so the binding casts below rely on type 2 items
        // being StickerCategory and type 1 items being Sticker.
        val layout = if (viewType == 2) R.layout.item_sticker_category else R.layout.item_sticker_card
        return ItemHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layout, parent, false))
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        when (val item = items[position]) {
            is StickerCategory -> (holder.binding as StickerCategoryItemBinding).setCategory(item)
            is Sticker -> {
                (holder.binding as BaseStickerItemBinding).setSticker(item)
                // Listeners are set on each bind, so a recycled holder replaces the last item's
                // listeners.
                holder.itemView.setOnClickListener { viewModel.dispatch(StickerSearchAction.StickerSelected(item)) }
                holder.itemView.setOnLongClickListener {
                    viewModel.dispatch(StickerSearchAction.StickerDetailsRequested(item))
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
        }
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the old item's data.
        holder.binding.executePendingBindings()
    }
}
