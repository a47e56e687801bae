/*
 * Shows the signed-in user's circular thumbnail and gender. Whenever the view becomes visible, it
 * loads the self user on the io dispatcher from scopeManager. The result goes into the data
 * binding through apply methods that skip unchanged values. Both lateinit properties have to be
 * assigned before the first load, or accessing them throws.
 */
package com.aa.swipe.ui.user

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.elvodex.databinding.ThumbnailGenderBinding
import com.aa.swipe.network.domains.profile.model.Gender
import com.aa.swipe.network.domains.profile.repo.ProfileRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.dispatchers.DispatcherProvider

class UserCircleImageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ComponentFrameLayout(context, attrs, defStyleAttr) {

    lateinit var affinityProfileRepo: ProfileRepository

    lateinit var scopeManager: DispatcherProvider

    // Inflated with attachToParent false and then added by hand, so the binding root becomes a
    // child of this layout.
    private val binding = ThumbnailGenderBinding.inflate(LayoutInflater.from(context), this, false).apply {
        addView(root)
    }

    // Kept so that repeated visibility changes don't start overlapping loads.
    private var getCurrentUserJob: Job? = null
    private var currentGender: Gender = Gender.UNDEFINED
    private var currentAvatarUrl: String? = null

    private fun applyAvatarUrl(avatarUrl: String?) {
        // Because currentAvatarUrl starts as null, a first null URL doesn't touch the binding.
        if (avatarUrl != currentAvatarUrl) {
            currentAvatarUrl = avatarUrl
            binding.apply {
                thumbnail = avatarUrl
            }
        }
    }

    private fun applyGender(newGender: Gender) {
        if (newGender != currentGender) {
            currentGender = newGender
            binding.apply {
                gender = newGender
            }
        }
    }

    fun loadCurrentUser() {
        // A load that is still active is left to finish; the cancel below only ever sees a
        // completed or cancelled job.
        if (getCurrentUserJob?.isActive == true) return
        getCurrentUserJob?.cancel()

        getCurrentUserJob = scopeManager.io.launch {
            // When data is null nothing is applied, and whatever was shown before stays.
            affinityProfileRepo.loadSelfUser().data?.let { user ->
                applyGender(user.gender)
                applyAvatarUrl(user.thumbnail)
            }
        }
    }

    // This fires for visibility changes of this view or of an ancestor, so becoming VISIBLE
    // through either triggers a reload.
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            loadCurrentUser()
        }
    }
}
