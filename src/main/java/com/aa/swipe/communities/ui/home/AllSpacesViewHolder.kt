/*
 * Holds one card in the all-spaces section. The constructor styles the card once: a left-to-right
 * gradient on the ripple background's first layer, plus either elevation with a matching start
 * margin or a default margin. bind fills the data binding from a GroupSpaceItem and loads its
 * cover with Picasso.
 */
package com.aa.swipe.communities.ui.home

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.view.ViewGroup
import com.aa.swipe.R
import com.aa.swipe.communities.ui.home.GroupSpaceHomeItem.GroupSpaceItem
import com.elvodex.databinding.SpaceItemBinding
import com.squareup.picasso.Picasso
import java.text.NumberFormat

class AllSpacesViewHolder(
        private val context: Context,
        private val numberFormat: NumberFormat,
        private val binding: SpaceItemBinding,
        private val shadow: Float,
        private val backgroundColors: IntArray,
        private val picasso: Picasso
) : HomeViewHolder(binding.root) {

    /**
     * Each as? cast skips its step quietly when the background, its first layer or the layout
     * params have a different type.
     */
    init {
        val v = binding.root
        (v.background as? RippleDrawable)?.let { rippleDrawable ->
            (rippleDrawable.getDrawable(0) as? GradientDrawable)?.let { gd ->
                gd.colors = backgroundColors
                gd.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            }
        }
        val params = v.layoutParams as? ViewGroup.MarginLayoutParams
        // For example, shadow 4.5f gives elevation 4.5 and adds 4 px to marginStart, since toInt
        // truncates.
        if(shadow > 0) {
            v.elevation = shadow
            params?.let { it.marginStart += shadow.toInt() }
        } else {
            params?.let { it.marginStart += v.context.resources.getDimensionPixelSize(R.dimen.home_space_default_margin) }
        }
    }

    override fun bind(model: GroupSpaceHomeItem) {
        // The cast throws for any model that is not a GroupSpaceItem, so the adapter must send
        // only those items here.
        val item = model as GroupSpaceItem
        binding.setId(item.id)
        binding.setTitle(item.title)
        // A zero count becomes null, so no text is bound. Users get a plain string with the
        // formatted number, while followers get a plural chosen by the count.
        binding.setUserCountPlural(if(item.userCount == 0) null else context.resources.getString(R.string.userPlural, numberFormat.format(item.userCount)))
        binding.setFollowerCountPlural(if(item.followerCount == 0) null else context.resources.getQuantityString(R.plurals.followerPlural, item.followerCount, numberFormat.format(item.followerCount)))
        binding.setActivityIndicator(item.activityIndicator)
        // An empty URL skips Picasso entirely; the same logo also serves as the placeholder and
        // error image.
        if(item.coverUrl.isNotEmpty()) {
            picasso.load(item.coverUrl)
                    .placeholder(R.drawable.logo_circle_expanded)
                    .error(R.drawable.logo_circle_expanded)
                    .into(binding.spacesImg)
        } else {
            binding.spacesImg.setImageResource(R.drawable.logo_circle_expanded)
        }
    }
}
