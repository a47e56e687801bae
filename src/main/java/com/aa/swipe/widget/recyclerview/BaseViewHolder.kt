package com.aa.swipe.widget.recyclerview

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/** A row of a [BaseListAdapter] over its data-binding [binding]. */
abstract class BaseViewHolder<T, B : ViewDataBinding>(val binding: B) : RecyclerView.ViewHolder(binding.root) {
    var item: T? = null
        private set

    /** Shows [newEntity] in the row; [newSelected] tells whether it is the selected row. */
    open fun bindItem(newEntity: T?, newSelected: Boolean) {
        item = newEntity
        bind(newEntity, newSelected)
    }

    open fun bind(newEntity: T?, newSelected: Boolean) {
    }

    /** The row's position in the adapter, or -1 while it has none. */
    fun position(): Int = bindingAdapterPosition
}
