package com.aa.swipe.analytics.util

import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.model.Image

/** The profile photo pager's diff: a photo is the same by its id, unchanged while all its fields are. */
class ImageDiffCallback : DiffUtil.ItemCallback<Image>() {
    override fun areItemsTheSame(oldItem: Image, newItem: Image): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Image, newItem: Image): Boolean = oldItem == newItem
}
