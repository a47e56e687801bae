package com.aa.swipe.communities.ui.space

import com.sendbird.uikit.vm.ChannelViewModel
import com.sendbird.android.message.BaseMessage
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.communities.utils.ValueTransformer
import com.sendbird.android.user.User
import com.sendbird.uikit.model.TimelineMessage

/**
 * Removes messages from the snapshot in place and returns the same snapshot object.
 */
open class MessageListFilter(
    private val reportUserRepository: ReportUserRepository) : ValueTransformer<ChannelViewModel.MessageSnapshot> {

    override fun onChanged(data: ChannelViewModel.MessageSnapshot): ChannelViewModel.MessageSnapshot {
        if ((data.messages.isEmpty())) return data
        val messages = data.messages
        // Walking backwards keeps removeAt from shifting indices that are still to be visited.
        var index: Int = messages.size - 1
        while (index >= 0) {
            val message = messages.get(index)
            val imUser = message.sender?.isBlockedByMe ?: false
            val user: User? = message.sender
            // A message with no sender is never treated as reported.
            val reportedUser = user?.let { reportUserRepository.isUserExcluded(it.userId) } ?: false
            val excluded = isExcludedMessage(message)
            if(imUser || reportedUser || excluded) {
                messages.removeAt(index)
            }
            --index
        }
        // Collapses runs of adjacent TimelineMessage items into one. For example, [TimelineMessage, TimelineMessage, TimelineMessage, m] becomes
        // [TimelineMessage, m]. After a removal, i stays put so the new neighbour is checked.
        var size = messages.size - 1
        var i = 0
        while (i < size) {
            if (messages[i] is TimelineMessage && messages[i + 1] is TimelineMessage) {
                messages.removeAt(i + 1)
                --size
                continue
            }
            i++
        }
        // A leading TimelineMessage left after filtering is also dropped.
        if (messages.isNotEmpty() && messages[0] is TimelineMessage)
            messages.removeAt(0)
        return data
    }

    /**
     * Subclass hook. By default nothing is excluded beyond the sender checks.
     */
    open fun isExcludedMessage(message: BaseMessage): Boolean {
        return false
    }
}
