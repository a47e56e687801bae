package usecase

import com.aa.swipe.R
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import visibility.ProfileVisibility
import visibilityoptions.VisibilityOption

/** The visibility choices offered to the member: visible to everyone, or hidden (stealth mode), which a plan with private mode unlocks. */
class ProfileVisibilityOptionsUseCase(private val memberManager: MemberManager) {
    fun execute(): List<VisibilityOption> = listOf(
        VisibilityOption(R.string.profile_visibility_visible_title, null, R.string.profile_visibility_visible_description, ProfileVisibility.Visible, false),
        VisibilityOption(
            R.string.profile_visibility_hidden_title,
            R.string.profile_visibility_hidden_label,
            R.string.profile_visibility_hidden_description,
            ProfileVisibility.Hidden,
            !memberManager.isFeatureEnabled(MemberFeature.PrivateMode),
        ),
    )
}
