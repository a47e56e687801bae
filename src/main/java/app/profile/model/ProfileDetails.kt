package app.profile.model

import com.aa.swipe.network.domains.profile.model.ProfileEssay

interface ProfileDetails {
    val selfEssays: List<ProfileEssay>
    /**
     * selfEssays is never null, though it may be empty; selfProfile may be null.
     */
    val selfProfile: ProfileBasics?
}
