// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): told when the user earned a reward.
package com.google.android.gms.ads

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(amount: Int)
}
