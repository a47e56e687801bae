/*
 * Formats the remaining boost time for the active-boost dialog and holds the MemberInfo that the
 * dialog binds; setMemberInfo notifies bound views so they re-read it.
 */
package com.aa.swipe.user

import android.content.Context
import app.base.BaseViewModel
import com.aa.swipe.R
import com.aa.swipe.main.MemberManager
import com.aa.swipe.model.MemberInfo

/**
 *
 * View model for [com.aa.swipe.user.BoostActiveDialogFragment]
 *
 */
class BoostTimerViewModel(
    private var memberInfo: MemberInfo,
    private val memberManager: MemberManager,
) : BaseViewModel() {

    val isBoostActive: Boolean
        get() = memberManager.isBoostActive()

    fun getFormattedTimeRemaining(context: Context): String {
        val boostTimer = context.getString(R.string.premium_boost)
        // Time is read from memberManager rather than memberInfo. For example, 3,725,000 ms gives
        // 1, 2 and 5, printed as 1:02:05 followed by the capitalized label, while 125,000 ms gives
        // 02:05.
        val hours = memberManager.remainingBoostTime / 1000 / 3600
        val minutes = (memberManager.remainingBoostTime / 1000 / 60) % 60
        val seconds = (memberManager.remainingBoostTime / 1000) % 60
        if (hours > 0) {
            return String.format("%d:%02d:%02d ${boostTimer.capitalize()}", hours, minutes, seconds)
        }
        return String.format("%02d:%02d ${boostTimer.capitalize()}", minutes, seconds)
    }

    fun getMemberInfo(): MemberInfo = memberInfo

    fun setMemberInfo(memberInfo: MemberInfo) {
        this.memberInfo = memberInfo
        notifyChange()
    }
}
