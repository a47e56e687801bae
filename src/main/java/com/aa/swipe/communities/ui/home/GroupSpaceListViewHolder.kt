/*
 * Binds one horizontal row of group spaces on the home screen, using a SpaceListAdapter2 that is
 * set up once in init.
 */
package com.aa.swipe.communities.ui.home

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aa.swipe.communities.utils.GroupSpaceHomeUtils
import com.squareup.picasso.Picasso
import java.text.NumberFormat

internal class GroupSpaceListViewHolder(
    private val numberFormat: NumberFormat,
    private val root: RecyclerView,
    private val viewModel: GroupSpaceHomeViewModel,
    private val picasso: Picasso,
) : HomeViewHolder(root) {
    init {
        root.adapter = SpaceListAdapter2(
            numberFormat,
            viewModel,
            picasso,
        )
        root.layoutManager = LinearLayoutManager(root.context, LinearLayoutManager.HORIZONTAL, false)
    }

    private fun scrollToStart() {
        root.layoutManager?.scrollToPosition(0)
    }

    override fun bind(model: GroupSpaceHomeItem) {
        // Throws ClassCastException for any other item type.
        model as GroupSpaceHomeItem.SpaceListItem
        (root.adapter as? SpaceListAdapter2)?.apply {
            // Read before submitList replaces currentList. For example, 2 of your spaces before
            // and 3 spaces after makes the row scroll back to the start after 100 ms.
            val yourSpacesCount = GroupSpaceHomeUtils.getYourSpacesCount(currentList)
            val newYourSpacesCount = model.spaces.size
            submitList(model.spaces)
            if (yourSpacesCount < newYourSpacesCount) {
                root.postDelayed({ scrollToStart() }, 100)
            }
        }
    }
}
