/*
 * Declares a common base so each photo row can be bound to a nullable preview item.
 */
package com.aa.swipe.communities.ui.space.photopicker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.community2.CommunitiesPhotoPreview

abstract class BasePhotoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(photo: CommunitiesPhotoPreview?)
}
