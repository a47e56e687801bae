package com.aa.swipe.communities.repositories

import Yi.L_2

/**
 * Unlike ChannelStatusInfo, this state is changed through clear and update.
 */
interface MutableChannelStatus {
    fun clear()
    val enabledFlow: L_2<Boolean>
    val isActive: Boolean
    val isEnabled: Boolean
    val itemCount: Int
    val name: String
    fun update()
}
