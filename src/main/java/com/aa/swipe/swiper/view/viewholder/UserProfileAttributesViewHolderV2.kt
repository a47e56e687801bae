/*
 * Binds the attributes section of a profile list row. It filters the user's attributes, then
 * either fills the chip group through ProfileAttributeChipBinder or hides the whole section.
 */
package com.aa.swipe.swiper.view.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.feed.items.UserProfileAttributesItem
import com.aa.swipe.main.AppConfiguration
import com.elvodex.databinding.UserProfileAttributesBinding
import search.SearchMode

/** The attributes section of the second profile layout (user_profile_attributes): the same chips as UserProfileAttributesViewHolder. */
class UserProfileAttributesViewHolderV2(
    private val binding: UserProfileAttributesBinding,
    private val appConfiguration: AppConfiguration,
    private val parent: ViewGroup,
    private val lifecycle: LifecycleOwner,
    private val currentLayoutId: Int,
    private val currentSearchMode: SearchMode?,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(userProfileAttributesItem: UserProfileAttributesItem) {
        // Clears chips left from an earlier bind, because a recycled holder keeps its views and
        // the binder only adds.
        binding.profileAttributeChips.removeAllViews()
        // Only attributes marked for the profile are kept, and any attribute with id 37 is left
        // out.
        val displayAttributes = userProfileAttributesItem.userProfileAttributes.filter { it.showOnProfile && it.id != 37 }
        // The section shows when at least one kept attribute has a response; for example, two kept
        // attributes with no responses hide it.
        if (displayAttributes.any { it.responses.isNotEmpty() }) {
            binding.userProfileAttributesContainer.visibility = View.VISIBLE
            ProfileAttributeChipBinder.bindAttributes(displayAttributes, appConfiguration, binding.profileAttributeChips, parent,
                lifecycle, currentLayoutId, currentSearchMode)
        } else {
            binding.userProfileAttributesContainer.visibility = View.GONE
        }
    }
}
