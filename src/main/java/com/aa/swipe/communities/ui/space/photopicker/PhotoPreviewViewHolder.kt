/*
 * Binds one photo preview to a row by setting the item on the binding, then Picasso loads its
 * content URI, center-cropped to the fixed preview size, into the image view. A null photo leaves
 * the row unchanged.
 */
package com.aa.swipe.communities.ui.space.photopicker

import com.elvodex.databinding.CommunitiesSpaceBinding
import com.squareup.picasso.Picasso
import app.community2.CommunitiesPhotoPreview

class PhotoPreviewViewHolder(
    private val binding: CommunitiesSpaceBinding,
    private val picasso: Picasso,
    private val photoPreviewWidth: Int,
    private val photoPreviewHeight: Int
) : BasePhotoViewHolder(binding.root) {

    override fun bind(photo: CommunitiesPhotoPreview?) {
        photo?.apply {
            binding.photo = this
            picasso.load(contentUri).centerCrop().resize(photoPreviewWidth, photoPreviewHeight).into(binding.communitiesPhoto)
        }
    }
}
