package com.aa.swipe.widget.recyclerview

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** A list adapter whose rows are [BaseViewHolder]s; a tap on a row goes to the [ItemClickListener]s. */
abstract class BaseListAdapter<T, VH : BaseViewHolder<T, *>>(diffCallback: DiffUtil.ItemCallback<T>) :
    ListAdapter<T, VH>(diffCallback) {
    private val itemClickListeners = mutableListOf<ItemClickListener<T>>()

    fun setItemClickListener(listener: ItemClickListener<T>) {
        itemClickListeners += listener
    }

    fun setItems(items: List<T>?) = submitList(items)

    /** Adds a further page of rows after the current ones. */
    fun addItems(items: List<T>) = submitList(currentList + items)

    /** Subclasses create their rows here, or override [onCreateViewHolder]. */
    open fun createItemViewHolder(parent: ViewGroup, viewType: Int): VH =
        throw UnsupportedOperationException("${javaClass.simpleName} creates no rows")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH = createItemViewHolder(parent, viewType)

    /** Sends taps on [holder]'s row to the listeners. */
    override fun onViewAttachedToWindow(holder: VH) {
        super.onViewAttachedToWindow(holder)
        holder.itemView.setOnClickListener {
            val position = holder.position()
            if (position < 0) return@setOnClickListener
            val model = getItem(position)
            itemClickListeners.toList().forEach { it.onItemSelected(model, holder) }
            itemClickListeners.toList().forEach { it.onItemClick(model, holder) }
        }
    }

    public override fun getItem(position: Int): T? = super.getItem(position)

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindItem(getItem(position), false)
    }
}
