/*
 * Declares channel state with name, count, active and enabled flags, enabled also observable as a
 * StateFlow.
 */
package com.aa.swipe.communities.repositories

import kotlinx.coroutines.flow.StateFlow

interface MutableChannelStatus {
    fun clear()
    val enabledFlow: StateFlow<Boolean>
    val isActive: Boolean
    val isEnabled: Boolean
    val itemCount: Int
    val name: String
    fun update()
}
