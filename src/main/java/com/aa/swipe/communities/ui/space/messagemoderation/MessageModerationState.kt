/*
 * Holds the immutable moderation screen state; every field stays null until it is loaded or
 * chosen.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

import com.aa.swipe.mvi.vm.MviState
import app.community2.MessageCategory

data class MessageModerationState(
    val description: String? = null,
    val selectedCategory: MessageCategory? = null,
    val reportCategories: List<MessageCategory>? = null
) : MviState()
