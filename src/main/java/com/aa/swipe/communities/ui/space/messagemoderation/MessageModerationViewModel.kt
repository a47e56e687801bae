/*
 * Runs the message-report screen. loadCategories fetches the report categories, formats the
 * description with the user name, and restores an earlier chosen category by matching the id kept
 * in SavedStateHandle. Actions then either record the chosen category in both the saved handle and
 * the state, or submit a report and send a ClosePage command with the outcome and a localized
 * message. loadCategories should run before a submit, because submitting reads the selected
 * category from the current state.
 */
package com.aa.swipe.communities.ui.space.messagemoderation

import android.app.Application
import androidx.annotation.StringRes
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.aa.swipe.R
import com.aa.swipe.communities.repositories.MessageReportRepository
import com.aa.swipe.mvi.vm.MviAction
import com.aa.swipe.mvi.vm.MviViewModel
import kotlinx.coroutines.launch

class MessageModerationViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val context: Application,
    private val remoteMessageRepo: MessageReportRepository
) : MviViewModel<MessageModerationState>(MessageModerationState()) {

    override suspend fun handleAction(action: MviAction) {
        when (action) {
            is MessageModerationAction.ClosePressed -> {
                // A plain close carries no message and a false result; only a submit passes a
                // result and text.
                sendCommand(MessageModerationCommand.ClosePage(true, false, null))
            }
            is MessageModerationAction.CategorySelected -> {
                // Only the id is saved, so after the screen is recreated loadCategories can find
                // the same category again in a freshly fetched list.
                savedStateHandle.set(selectedCategoryKey, action.messageCategory.id)
                setState(stateFlow().value.copy(selectedCategory = action.messageCategory))
            }
            is MessageModerationAction.SubmitReport -> {
                // Without a selected category the report counts as failed
                val result = stateFlow().value.selectedCategory?.let { category ->
                    action.moderatedMessageIdentifier.let { moderatedMessageData ->
                        remoteMessageRepo.reportMessage(
                            moderatedMessageData.messageId,
                            moderatedMessageData.channelUrl,
                            moderatedMessageData.offendingUserId,
                            moderatedMessageData.reportingUserId,
                            category
                        )
                    }
                } ?: false

                // A true result picks the positive string; false, including the no-category case,
                // picks the negative one.
                val message =
                    context.getString(if (result) R.string.message_category_result_positive else R.string.message_category_result_negative)
                sendCommand(
                    MessageModerationCommand.ClosePage(
                        false,
                        result,
                        message
                    )
                )
            }
        }
    }

    fun loadCategories(
        @StringRes descriptionResId: Int,
        userName: String,
    ) {
        viewModelScope.launch {
            val fetchedMessageCategories = remoteMessageRepo.getReportedMessages()
            val reportDescription =
                context.getString(descriptionResId, userName)

            val savedCategoryKey = savedStateHandle.get<String>(selectedCategoryKey)
            // If no id was saved, or the saved id is missing from the fetched list, savedCategory
            // is null and the selection is cleared.
            val savedCategory =
                savedCategoryKey?.let { key -> fetchedMessageCategories.find { key == it.id } }
            // copy is called with positional arguments, so these three values fill the state's
            // first three constructor parameters in this order.
            setState(stateFlow().value.copy(reportDescription, savedCategory, fetchedMessageCategories))
        }
    }

    companion object {
        private const val selectedCategoryKey = "categoryKey"
    }
}
