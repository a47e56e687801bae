package com.aa.swipe.communities.ui.space.photopicker

import com.elvodex.databinding.GroupSpaceBinding
import app.community2.CommunitiesPhotoPreview

/**
 * Holder for the camera item at position 0. The adapter always passes null to bind.
 */
class CameraViewHolder(binding: GroupSpaceBinding) : BasePhotoViewHolder(binding.root) {
    // The camera item shows no photo, so there is nothing to bind
    override fun bind(communitiesPhotoPreview: CommunitiesPhotoPreview?) {

    }
}
