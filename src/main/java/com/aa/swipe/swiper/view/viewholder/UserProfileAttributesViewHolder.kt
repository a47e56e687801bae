/*
 * Fills a chip group with the profile attributes a user chose to show, leaving out attribute 37,
 * and hides the whole section when none of them has an answer. The configuration, parent,
 * lifecycle owner, layout id and search mode are kept from construction and passed to
 * ProfileAttributeChipBinder on each bind.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.UserProfileAttributesItem
import com.aa.swipe.main.AppConfiguration
import com.elvodex.databinding.ItemUserProfileAttributesBinding
import search.SearchMode

class UserProfileAttributesViewHolder(
    private val itemUserProfileAttributesBinding: ItemUserProfileAttributesBinding,
    private val appConfiguration: AppConfiguration,
    private val parent: ViewGroup,
    private val lifecycle: LifecycleOwner,
    private val currentLayoutId: Int,
    private val currentSearchMode: SearchMode?,
) : RecyclerView.ViewHolder(itemUserProfileAttributesBinding.root) {

    fun bind(userProfileAttributesItem: UserProfileAttributesItem) {

        val chipGroup = itemUserProfileAttributesBinding.profileAttributeChips
        // Chips from a previous bind are removed first, so a recycled holder does not add to them.
        chipGroup.removeAllViews()

        // Attribute 37 is never shown on the profile
        val displayAttributes =
            userProfileAttributesItem.userProfileAttributes.filter { it.showOnProfile && it.id != 37 }

        // Only answered attributes count here: three shown attributes with empty responses give
        // count 0 and hide the section.
        val count = displayAttributes.count { it.responses.isNotEmpty() }
        if (count > 0) {
            itemUserProfileAttributesBinding.userProfileAttributesContainer.visibility = View.VISIBLE
            // Once any attribute has an answer, every shown attribute goes to the binder,
            // including those with no responses.
            ProfileAttributeChipBinder.bindAttributes(
                attributes = displayAttributes,
                appConfiguration = appConfiguration,
                chipGroup = chipGroup,
                parent = parent,
                lifecycle = lifecycle,
                currentLayoutId = currentLayoutId,
                currentSearchMode = currentSearchMode
            )
        } else {
            // With no answered attribute, the whole container is hidden, not just the chip group.
            itemUserProfileAttributesBinding.userProfileAttributesContainer.visibility = View.GONE
        }
    }
}
