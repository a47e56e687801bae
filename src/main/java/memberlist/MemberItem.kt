/*
 * Decides which parts of a member's like and boost UI show, from the member manager's boost,
 * feature and entitlement state, app configuration values and a feature flag. The tier-three check
 * splits the likes UI: the interest badge needs tier three off, and the tier-three likes view
 * needs it on.
 */
package memberlist

import app.base.BaseViewModel
import com.aa.swipe.core.configuration.AppBehaviorProvider
import com.aa.swipe.main.AppConfiguration
import com.aa.swipe.main.MemberFeature
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo
import features.FeatureFlags

class MemberItem(
    val memberInfo: MemberInfo,
    var memberVisibility: Boolean = true,
    var hasLikes: Boolean = false,
    private val memberManager: MemberManager,
    private val appConfiguration: AppConfiguration
) : BaseViewModel() {
    fun hasMemberAccess() = memberManager.isBoostActive()
    fun isLiked() = hasLikes
    /**
     * Both branches need likes enabled, received interest and no like yet. With tier three on, the
     * upsell also needs no tier entitlement, so tier three on plus an entitled member gives false.
     */
    fun shouldShowUpsell() =
        ((appConfiguration.likesEnabled().value as Boolean) && hasReceivedInterest() && !isLiked())
            .let {
                (!isTierThreeEnabled() && it) || (isTierThreeEnabled() && it && !memberManager.isAnyTierEntitled())
            }

    fun shouldShowInterestBadge(): Boolean =
        !isTierThreeEnabled() &&
                (appConfiguration.likesEnabled().value as Boolean) &&
                hasReceivedInterest() &&
                isLiked()

    fun hasReceivedInterest() = memberManager.isFeatureEnabled(MemberFeature.InterestReceived)

    fun shouldShowTierThreeLikes(): Boolean =
        isTierThreeEnabled() && hasReceivedInterest() &&
                !memberManager.isAnyTierEntitled() &&
                isLiked()

    fun isTierThreeEnabled(): Boolean =
        FeatureFlags.TierThree.isEnabled() &&
                (appConfiguration.tierThreeEnabled().value as Boolean)

    /**
     * A member shows only when visibility is enabled app-wide and either a boost is active or this
     * item's own visibility flag is false.
     */
    fun shouldShowMember(): Boolean =
        AppBehaviorProvider.getAppBehavior().isMemberVisibilityEnabled() &&
                (this.hasMemberAccess() || !this.memberVisibility)

    /** The who-liked-you screen's boost buttons and list (swly_fragment): the list shows once likes are in; until then the boost button. */
    fun hasUsers() = hasLikes
    fun isUsersListVisible() = hasLikes
    fun isIndicatorVisible() = shouldShowInterestBadge()
    fun isTierThreeVisible() = shouldShowTierThreeLikes()
    fun isBoostActive() = memberManager.isBoostActive()
    /**
     * isBoostVisible and isFabBoostVisible always return opposite values, both decided by
     * hasLikes.
     */
    fun isBoostVisible() = !hasLikes
    fun isFabBoostVisible() = hasLikes
    /** A boost can't start while the boost cooldown runs. */
    fun isBoostDisabled() = memberInfo.isCooldownActive
}
