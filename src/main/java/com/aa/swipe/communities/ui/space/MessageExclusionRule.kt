/*
 * Single-method contract taking a BaseMessage and returning no result.
 */
package com.aa.swipe.communities.ui.space

import com.sendbird.android.message.BaseMessage

interface MessageExclusionRule {
    fun exclude(message: BaseMessage)
}
