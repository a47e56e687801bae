package com.aa.swipe.onboarding.genericselect

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.model.SelectableDefinition
import com.elvodex.databinding.GenericListItemBinding

/**
 * The rows of [GenericSelectActivity]: each item with its emoji or icon and a check mark when picked. A tap picks or
 * unpicks a row: with [maxSelections] 1 a new pick replaces the old one, with more a pick past the limit is refused
 * (0: no limit), and an unpick below [minSelections] is refused. Observers get the picked items after each change.
 */
class GenericSelectAdapter<T : SelectableDefinition>(
    private val theme: String?,
    private val maxSelections: Int,
    private val minSelections: Int,
    private val boldWhenSelected: Boolean,
    private val selectionColorResId: Int,
) : RecyclerView.Adapter<GenericSelectAdapter.ItemViewHolder>() {

    private var items: List<T> = emptyList()
    private val selected = LinkedHashSet<T>()
    private val observers = mutableListOf<(List<T>) -> Unit>()

    /** Shows [items], picking those whose name is in [selectedNames]. */
    fun populate(items: List<T>, selectedNames: List<String>) {
        this.items = items
        selected.clear()
        selected.addAll(items.filter { it.name in selectedNames })
        notifyDataSetChanged()
        notifyObservers()
    }

    fun setOptions(options: List<T>, selectedNames: List<String>) = populate(options, selectedNames)

    fun observeItems(observer: (List<T>) -> Unit) {
        observers.add(observer)
    }

    fun selectedItems(): List<T> = items.filter { it in selected }

    private fun notifyObservers() = observers.forEach { it(selectedItems()) }

    private fun toggle(item: T) {
        when {
            !item.canBeSelected -> return
            item in selected -> if (selected.size > minSelections) selected.remove(item) else return
            maxSelections == 1 -> { selected.clear(); selected.add(item) }
            maxSelections > 1 && selected.size >= maxSelections -> return
            else -> selected.add(item)
        }
        notifyDataSetChanged()
        notifyObservers()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.viewholder_generic_picker, parent, false))

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        val isSelected = item in selected
        with(holder.binding) {
            vhGenericTextview.text = item.name
            vhGenericTextview.setTypeface(null, if (boldWhenSelected && isSelected) Typeface.BOLD else Typeface.NORMAL)
            vhEmojiIcon.text = item.emojiDrawable.joinToString("")
            vhEmojiIcon.visibility = if (item.emojiDrawable.isEmpty()) View.GONE else View.VISIBLE
            item.drawable?.let { vhGenericIcon.setImageResource(it) }
            vhGenericIcon.visibility = if (item.drawable == null) View.GONE else View.VISIBLE
            if (selectionColorResId > 0) {
                vhGenericCheckMark.setColorFilter(ContextCompat.getColor(root.context, selectionColorResId))
            }
            setCheckmarkVisible(isSelected)
            executePendingBindings()
            root.setOnClickListener { toggle(item) }
        }
    }

    class ItemViewHolder(val binding: GenericListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
