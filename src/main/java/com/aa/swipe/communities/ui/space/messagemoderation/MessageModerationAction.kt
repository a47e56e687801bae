/*
 * Lists the user inputs of the message moderation screen as MVI actions: closing, choosing a
 * report category and submitting a report. The companion factories let Java callers build them as
 * static methods.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

import com.aa.swipe.mvi.vm.MviAction
import app.community2.MessageCategory

sealed class MessageModerationAction : MviAction() {
    object ClosePressed : MessageModerationAction()
    class CategorySelected(val messageCategory: MessageCategory) : MessageModerationAction()
    class SubmitReport(val moderatedMessageIdentifier: ModeratedMessageIdentifier) : MessageModerationAction()

    companion object {
        @JvmStatic
        fun createCategorySelected(messageCategory: MessageCategory) = CategorySelected(messageCategory)

        @JvmStatic
        fun createSubmitReport(moderatedMessageIdentifier: ModeratedMessageIdentifier) = SubmitReport(moderatedMessageIdentifier)
    }
}
