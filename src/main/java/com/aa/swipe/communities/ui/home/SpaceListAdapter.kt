/*
 * Adapts the communities home list, which mixes title rows, a nested your-spaces list and
 * all-spaces cards. getItemViewType maps each GroupSpaceHomeItem subtype to a view type,
 * onCreateViewHolder builds the matching holder and shares the view model, number format and
 * Picasso with it, and onBindViewHolder passes the item to that holder. ListAdapter diffs each
 * submitted list with diffCallback, matching items by id.
 */
package com.aa.swipe.communities.ui.home

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.R
import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem.GroupSpaceItem
import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem.SpaceListItem
import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem.TitleItem
import com.elvodex.databinding.SpaceCategoryBinding
import com.elvodex.databinding.SpaceItemBinding
import com.squareup.picasso.Picasso
import java.text.NumberFormat

class SpaceListAdapter(
        private val numberFormat: NumberFormat,
        private val allSpacesBackgroundColors: IntArray,
        private val allSpacesShadow: Float,
        private val spaceListViewModel: GroupSpaceHomeViewModel,
        private val picasso: Picasso
) : ListAdapter<GroupSpaceHomeItem, HomeViewHolder>(diffCallback) {

    companion object {
        /**
         * These view type codes are returned by getItemViewType and switched on in
         * onCreateViewHolder; titleType is also the fallback for unknown kinds.
         */
        private const val titleType = 0
        private const val yourSpacesType = 1
        private const val allSpacesType = 2

        private val diffCallback = object : DiffUtil.ItemCallback<GroupSpaceHomeItem>() {
            // Identity is the id alone, so items of different subtypes that share an id count as
            // the same item; areContentsTheSame then returns false for them and they get rebound.
            override fun areItemsTheSame(oldItem: GroupSpaceHomeItem, newItem: GroupSpaceHomeItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: GroupSpaceHomeItem, newItem: GroupSpaceHomeItem): Boolean {
                return if(oldItem is TitleItem && newItem is TitleItem) {
                    oldItem.title == newItem.title
                } else if(oldItem is GroupSpaceItem && newItem is GroupSpaceItem) {
                    oldItem.title == newItem.title && oldItem.userCount == newItem.userCount && oldItem.followerCount == newItem.followerCount &&
                            oldItem.coverUrl == newItem.coverUrl && oldItem.activityIndicator == newItem.activityIndicator
                } else {
                    // Every other pairing, including two SpaceListItems, is never treated as
                    // unchanged, so those items rebind on each submitted list.
                    false
                }
            }
        }
    }

    override fun onBindViewHolder(holder: HomeViewHolder, position: Int) {
        // AllSpacesViewHolder casts its item to GroupSpaceItem, so getItemViewType and
        // onCreateViewHolder must agree on which subtype reaches which holder.
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when(viewType) {
            yourSpacesType -> {
                // The cast requires the root of item_your_spaces to be a RecyclerView.
                val recyclerView = layoutInflater.inflate(R.layout.item_your_spaces, parent, false) as RecyclerView
                GroupSpaceListViewHolder(numberFormat, recyclerView, spaceListViewModel, picasso)
            }
            allSpacesType -> {
                val itemBinding = DataBindingUtil.inflate<SpaceItemBinding>(layoutInflater, R.layout.item_space, parent, false)
                itemBinding.setViewModel(spaceListViewModel)
                AllSpacesViewHolder(parent.context, numberFormat, itemBinding, allSpacesShadow, allSpacesBackgroundColors, picasso)
            }
            else -> {
                // Both titleType and any unexpected view type land here.
                val itemBinding = DataBindingUtil.inflate<SpaceCategoryBinding>(layoutInflater, R.layout.home_item_space_cateogry, parent, false)
                TitleViewHolder(itemBinding)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when(getItem(position)) {
            is TitleItem -> titleType
            is SpaceListItem -> yourSpacesType
            is GroupSpaceItem -> allSpacesType
            else -> titleType
        }
    }

}
