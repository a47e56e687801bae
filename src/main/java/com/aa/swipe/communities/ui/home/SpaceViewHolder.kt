/*
 * Fills one space row from a GroupSpaceItem: the text fields go straight into the binding, and the
 * cover comes from Picasso or from a fallback drawable.
 */
package com.aa.swipe.communities.ui.home

import android.content.Context
import com.aa.swipe.R
import com.elvodex.databinding.SpacesItemBinding
import com.squareup.picasso.Picasso
import java.text.NumberFormat

class SpaceViewHolder(
    private val context: Context,
    private val numberFormat: NumberFormat,
    private val binding: SpacesItemBinding,
    private val picasso: Picasso
) : HomeViewHolder(binding.root) {
    override fun bind(model: GroupSpaceHomeItem) {
        model as GroupSpaceHomeItem.GroupSpaceItem

        binding.id = model.id
        binding.title = model.title
        // A count of 0 gives null instead of a label, while 1234 is formatted by numberFormat, for
        // example "1,234" in a US locale, and placed into the string resource.
        binding.userCountPlural = if (model.userCount == 0) {
            null
        } else {
            context.resources.getString(R.string.community_member_count, numberFormat.format(model.userCount))
        }
        binding.activityIndicator = model.activityIndicator
        if (model.coverUrl.isNotEmpty()) {
            picasso.load(model.coverUrl)
                .placeholder(R.drawable.space_ev_round)
                .error(R.drawable.space_ev_round)
                .into(binding.spacesImg)
        } else {
            // Picasso rejects an empty path, so the fallback is set directly, which also replaces
            // a recycled row's old image.
            binding.spacesImg.setImageResource(R.drawable.space_ev_round)
        }
    }
}
