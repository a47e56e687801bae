/*
 * Lays out a filter strip where row 0 is the global filter and row i is categories[i - 1].
 * setCategories replaces the list and redraws it. Both row kinds share the one view model, which
 * receives the category taps.
 */
package com.aa.swipe.swly.categories.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.analytics.util.UserPreferenceStore
import com.aa.swipe.swly.categories.model.Category
import com.aa.swipe.swly.categories.model.SwlyFiltersAction
import com.aa.swipe.swly.categories.viewmodel.SwlyFiltersViewModel
import com.elvodex.databinding.ItemSwlyFiltersGlobalBinding
import com.elvodex.databinding.CategoryItemBinding

/**
 * The who-liked-you filter strip: the global filter (item_swly_filters_global) first, then one chip per
 * category the backend sends (item_swly_filters_category); a chip's tap selects its category.
 */
class SwlyFiltersAdapter(
    private val prefs: UserPreferenceStore,
    private val viewModel: SwlyFiltersViewModel,
    private val lifecycleOwner: LifecycleOwner,
) : RecyclerView.Adapter<SwlyFiltersAdapter.Holder>() {
    class Holder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private val categories = mutableListOf<Category>()

    fun setCategories(categories: List<Category>) {
        this.categories.clear()
        this.categories.addAll(categories)
        notifyDataSetChanged()
    }

    /**
     * The extra row is the global filter, so an empty category list still shows it.
     */
    override fun getItemCount(): Int = categories.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_GLOBAL else TYPE_CATEGORY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = if (viewType == TYPE_GLOBAL) {
            // Each row kind gets the view model once, at creation; the lifecycle owner set below
            // lets its layout observe live data.
            ItemSwlyFiltersGlobalBinding.inflate(inflater, parent, false).also { it.setViewModel(viewModel) }
        } else {
            CategoryItemBinding.inflate(inflater, parent, false).also { it.setViewModel(viewModel) }
        }
        binding.lifecycleOwner = lifecycleOwner
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The global row has nothing per position to bind, so it returns here.
        val binding = holder.binding as? CategoryItemBinding ?: return
        // For example, row 3 shows categories[2].
        val category = categories[position - 1]
        binding.setCategory(category)
        // The listener is reset on each bind, so a recycled chip reports its current category's
        // id.
        binding.root.setOnClickListener { viewModel.dispatch(SwlyFiltersAction.CategorySelected(category.id)) }
        // Applies the new category now rather than on the next frame, so a recycled chip never
        // shows the old one.
        binding.executePendingBindings()
    }

    companion object {
        private const val TYPE_GLOBAL = 0
        private const val TYPE_CATEGORY = 1
    }
}
