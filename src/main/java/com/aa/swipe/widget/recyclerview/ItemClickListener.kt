package com.aa.swipe.widget.recyclerview

/** Told when a row of a [BaseListAdapter] is tapped: first [onItemSelected], then [onItemClick]. */
interface ItemClickListener<T> {
    fun onItemSelected(model: T?, holder: BaseViewHolder<T, *>) {
    }

    fun onItemClick(model: T?, holder: BaseViewHolder<T, *>) {
    }
}
