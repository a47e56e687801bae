/*
 * Shows missed user profiles as cells, each with a thumbnail, a name-and-age label and a sticker
 * image, and reports taps to PeopleYouMissedViewModel. setProfiles replaces the backing list and
 * triggers a full rebind. onCreateViewHolder inflates a cell and onBindViewHolder fills it. The
 * label first gets "name, age", then a callback posted to run after layout splits name and age
 * across two lines when the first line is cut off. Tapping a cell dispatches a profile-tapped
 * action to the view model instead of navigating directly.
 */
package com.aa.swipe.upwardslowdown.peoplemissed.view

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.aa.swipe.R
import com.elvodex.databinding.StickerListItemBinding
import com.aa.swipe.image.BaseImageLoader
import com.aa.swipe.model.User
import com.aa.swipe.upwardslowdown.peoplemissed.model.PeopleMissedAction
import com.aa.swipe.upwardslowdown.peoplemissed.viewmodel.PeopleYouMissedViewModel

class PeopleProfilesAdapter(
    private val peopleYouMissedViewModel: PeopleYouMissedViewModel,
    private val imageLoader: BaseImageLoader,
    private val userProfiles: ArrayList<User> = arrayListOf()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Empties and refills the adapter's own list, then asks for a full rebind because no per-item
     * change set is computed.
     */
    fun setProfiles(profiles: List<User>) {
        userProfiles.clear()
        userProfiles.addAll(profiles)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return userProfiles.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ProfileViewHolder).binding
        val profile = userProfiles[position]
        // The gender's default silhouette is passed as the error image for the thumbnail load.
        val silhouette = profile.gender.getDefaultSilhouetteRes()
        imageLoader.loadImage(
            binding.profileImage,
            trackingCode = "GenericImageBindingAdapterImage",
            url = profile.photos.firstOrNull()?.thumbnailUrl,
            errorResId = silhouette
        )
        binding.firstLine.text = "${profile.name}, ${profile.age}"
        // Posting delays the check until the TextView has been laid out, so its layout can report
        // ellipsizing.
        binding.firstLine.post {
            // The cell may have been rebound to another profile, or the list replaced, before this
            // runs. The identity check drops such stale callbacks, for example when a holder that
            // showed position 3 now shows position 7.
            if (userProfiles.getOrNull(holder.adapterPosition) !== profile) return@post
            bindNameLines(binding, profile)
        }
        // Only the sticker at position 1 is shown; when there is none, the url is null.
        val sticker = profile.userStickers?.firstOrNull { sticker -> sticker.position == 1 }
        imageLoader.loadImage(
            binding.stickerImage,
            trackingCode = "GenericImageBindingAdapterImage",
            url = sticker?.imageUrl
        )

        holder.itemView.setOnClickListener {
            onProfileClicked(profile, it)
        }
    }

    // When "name, age" does not fit on the first line, name and age are shown on separate lines.
    private fun bindNameLines(binding: StickerListItemBinding, profile: User) {
        if (binding.firstLine.layout.getEllipsisCount(0) > 0) {
            binding.firstLine.text = profile.name.toString()
            binding.secondLine.text = profile.age.toString()
        } else {
            binding.secondLine.text = ""
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemPymProfileBinding: StickerListItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_pym_profile,
                parent,
                false
            )

        return ProfileViewHolder(itemPymProfileBinding)
    }

    private fun onProfileClicked(user: User, view: View) {
        peopleYouMissedViewModel.dispatch(PeopleMissedAction.UserProfileTapped(user))
    }

    inner class ProfileViewHolder(private val itemPymProfileBinding: StickerListItemBinding) :
        RecyclerView.ViewHolder(itemPymProfileBinding.root) {

        val binding get() = itemPymProfileBinding
    }
}
