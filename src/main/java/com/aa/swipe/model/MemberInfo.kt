package com.aa.swipe.model

/**
 * The member's plan and balances (boosts, super likes, notes, likes) as the features status
 * endpoint reports them; [enabledFeatureNames] holds the lowercased names of the entitled features.
 */
data class MemberInfo(
    val subscriptionLevel: String,
    var cooldownRemaining: Long,
    val isCooldownActive: Boolean,
    val paymentType: Int,
    var pendingLikes: Int,
    val updateSource: BalanceUpdateSource?,
    var boost: Int,
    var boostTimeRemaining: Long,
    var boostDurationInMs: Long?,
    var superLike: Int,
    var notes: Int,
    var swlyAlcUnConsumedCount: Int,
    val boostOptions: List<BoostOption>,
    val enabledFeatureNames: Set<String>,
) {
    var loadingStatus: LoadingState = LoadingState.LOCAL
}

/** A copy of these balances marked with the reason they are emitted. */
fun MemberInfo.withSource(source: BalanceUpdateSource): MemberInfo =
    copy(updateSource = source).also { it.loadingStatus = loadingStatus }
