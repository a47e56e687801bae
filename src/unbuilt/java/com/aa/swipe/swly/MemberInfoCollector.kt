/*
 * Reacts only to member info updates that come from the API. When the subscription level differs
 * from the one shown, it reloads users, rebuilds the bound member item and forwards membership
 * visibility. Otherwise it rebuilds only on a boost change and forwards whether boost is enabled.
 * The new item uses the member manager's current info, not the emitted value.
 */
package com.aa.swipe.swly

import com.aa.swipe.main.MemberFeature
import com.aa.swipe.model.BalanceUpdateSource
import com.aa.swipe.model.MemberInfo
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector
import memberlist.MemberItem

/**
 * Collector for member info updates.
 * Refreshes the member item binding when the subscription tier or boost state changes.
 */
class MemberInfoCollector(
    private val fragment: SeeWhoLikedYouFragment,
) : FlowCollector<MemberInfo> {
    override suspend fun emit(value: MemberInfo) {
        currentCoroutineContext().ensureActive()
        if (value.updateSource == BalanceUpdateSource.Api) {
            val currMITier = fragment.getBindingFor().memberItem?.memberInfo?.subscriptionLevel

            // With no member item bound, the current tier is null, so any non-null incoming tier
            // takes this branch.
            if (currMITier != value.subscriptionLevel) { // tier has been updated
                fragment.reloadUsers()
                fragment.getBindingFor().memberItem = MemberItem(
                    fragment.getMemberManager().currentMemberInfo(),
                    hasUsers = fragment.getSwlyAdapterFor().userCount() > 0,
                    memberManager = fragment.getMemberManager(),
                    appConfig = fragment.getAppConfiguration(),
                )
                // The subscription shows only when config makes membership visible and the
                // InterestReceived feature is off.
                val shouldShowSwlySubscription = fragment.getAppConfiguration().membershipVisible.value && !fragment.getMemberManager().isEnabled(
                    MemberFeature.InterestReceived,
                )
                fragment.forwardMembershipVisible(shouldShowSwlySubscription)
            } else {
                // Rebuilds only if the boost differs or remaining time rises from zero. For
                // example, 0L becoming 1800L forces a rebuild even with equal boost.
                if (fragment.getBindingFor().memberItem?.memberInfo
                        ?.boost == value.boost &&
                    !(
                        fragment.getBindingFor().memberItem?.memberInfo?.boostTimeRemaining == 0L &&
                            value.boostTimeRemaining != 0L
                        )
                ) {
                    return
                }
                fragment.getBindingFor().memberItem = MemberItem(
                    fragment.getMemberManager().currentMemberInfo(),
                    hasUsers = fragment.getSwlyAdapterFor().userCount() > 0,
                    memberManager = fragment.getMemberManager(),
                    appConfig = fragment.getAppConfiguration(),
                )
                // Passes true while no boost is active.
                val visible = !fragment.getMemberManager().isBoostActive()
                fragment.forwardBoostEnabled(visible)
            }
        }
    }
}
