package com.aa.swipe.rewarded.model

/** A watched reward video that grants [rateCardType]'s reward. */
data class RewardedVideoGrant(val rateCardType: String, val rewardId: String, val impressionId: String)
