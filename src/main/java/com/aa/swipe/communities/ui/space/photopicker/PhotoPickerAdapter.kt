/*
 * Feeds a paged list of photo previews to a RecyclerView, with a fixed camera item placed in
 * front. The item count, the view type and the bind position are all offset by one so that the
 * camera sits at position 0. Both layouts get the shared GroupSpaceViewModel. Only the preview
 * holder gets the lifecycle owner, Picasso and the preview size.
 */
package com.aa.swipe.communities.ui.space.photopicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import com.aa.swipe.R
import com.aa.swipe.communities.ui.space.GroupSpaceViewModel
import com.elvodex.databinding.CommunitiesSpaceBinding
import com.elvodex.databinding.GroupSpaceBinding
import com.squareup.picasso.Picasso
import app.community2.CommunitiesPhotoPreview

class PhotoPickerAdapter(
    private val lcOwner: LifecycleOwner,
    private val gsViewModel: GroupSpaceViewModel,
    private val picasso: Picasso,
    private val photoPreviewWidth: Int,
    private val photoPreviewHeight: Int
) : PagingDataAdapter<CommunitiesPhotoPreview, BasePhotoViewHolder>(diffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePhotoViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == cameraItemType) {
            val binder =
                DataBindingUtil.inflate<GroupSpaceBinding>(
                    inflater,
                    R.layout.group_space, parent, false
                )
            binder.groupSpaceViewModel = gsViewModel
            CameraViewHolder(binder)
        } else {
            val binder = DataBindingUtil.inflate<CommunitiesSpaceBinding>(
                inflater,
                R.layout.communities_space,
                parent,
                false
            )
            binder.groupSpaceViewModel = gsViewModel
            // A lifecycle owner lets the preview binding observe LiveData. The camera binding is
            // given none.
            binder.lifecycleOwner = lcOwner
            PhotoPreviewViewHolder(binder, picasso, photoPreviewWidth, photoPreviewHeight)
        }
    }

    // Position 0 is the camera item, so photo previews are shifted by one
    override fun onBindViewHolder(holder: BasePhotoViewHolder, position: Int) {
        // For example, position 3 binds getItem(2). The camera holder is always passed null.
        holder.bind(if (holder is PhotoPreviewViewHolder) getItem(position - 1) else null)
    }

    /**
     * The extra slot is the camera item, so five loaded previews give a count of six, and an empty
     * list still shows the camera.
     */
    override fun getItemCount(): Int = super.getItemCount() + 1

    /**
     * Must agree with onCreateViewHolder, which builds a CameraViewHolder only for cameraItemType.
     */
    override fun getItemViewType(position: Int): Int =
        if (position == 0) cameraItemType else photoPreviewItemType

    companion object {
        private val cameraItemType = 0
        private val photoPreviewItemType = 1

        /**
         * Items are matched by id and then compared with ==, so a preview with the same id but
         * changed fields is rebound rather than replaced.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CommunitiesPhotoPreview>() {
            override fun areItemsTheSame(
                oldItem: CommunitiesPhotoPreview,
                newItem: CommunitiesPhotoPreview
            ): Boolean =
                oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: CommunitiesPhotoPreview,
                newItem: CommunitiesPhotoPreview
            ): Boolean =
                oldItem == newItem
        }
    }
}
