package app.profile.model

import com.aa.swipe.network.domains.profile.model.ProfileEssay

interface ProfileDetails {
    val essays: List<ProfileEssay>
    /**
     * essays is never null, though it may be empty; bio and selfProfile may be null.
     */
    val bio: String?
    val selfProfile: ProfileBasics?
}
