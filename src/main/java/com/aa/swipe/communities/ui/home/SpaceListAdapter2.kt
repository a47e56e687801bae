/*
 * Shows group spaces in a RecyclerView. A submitted list goes through ListAdapter, which diffs it
 * against the old one with the companion callback and rebinds only the rows that changed.
 * onCreateViewHolder inflates one row binding, attaches the shared view model and hands the number
 * format and Picasso to a SpaceViewHolder, which fills the row in bind.
 */
package com.aa.swipe.communities.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.aa.swipe.R
import com.elvodex.databinding.SpacesItemBinding
import com.squareup.picasso.Picasso
import java.text.NumberFormat

class SpaceListAdapter2(
    private val numberFormat: NumberFormat,
    private val spaceListViewModel: GroupSpaceHomeViewModel,
    private val picasso: Picasso
) : ListAdapter<GroupSpaceHomeItem, SpaceViewHolder>(diffCallback) {
    override fun onBindViewHolder(holder: SpaceViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpaceViewHolder {
        val binding = DataBindingUtil.inflate<SpacesItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.spaces_item,
            parent,
            false
        ).apply {
            // Every row gets the same view model instance once, at creation, so a recycled row
            // never needs it reset.
            viewModel = spaceListViewModel
        }

        return SpaceViewHolder(
            parent.context,
            numberFormat,
            binding,
            picasso
        )
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<GroupSpaceHomeItem>() {
            override fun areContentsTheSame(
                oldItem: GroupSpaceHomeItem,
                newItem: GroupSpaceHomeItem
            ): Boolean {
                // Both items must be GroupSpaceItem; any other GroupSpaceHomeItem subtype reaching
                // this cast throws ClassCastException.
                val old = oldItem as GroupSpaceHomeItem.GroupSpaceItem
                val new = newItem as GroupSpaceHomeItem.GroupSpaceItem
                // Only these four fields decide a rebind, so a change in any other field of an
                // item with the same id leaves the row as drawn.
                return old.title == new.title &&
                        old.userCount == new.userCount &&
                        old.coverUrl == new.coverUrl &&
                        old.activityIndicator == new.activityIndicator
            }

            override fun areItemsTheSame(
                oldItem: GroupSpaceHomeItem,
                newItem: GroupSpaceHomeItem
            ): Boolean {
                return oldItem.id == newItem.id
            }
        }
    }
}
