package com.aa.swipe.communities.ui.space

import viewmodel.MessageSource
import app.message2.BaseMessage
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.communities.utils.ValueTransformer
import com.sendbird.android.user.User
import com.sendbird.uikit.model.o_2

/**
 * Removes messages from the snapshot in place and returns the same snapshot object.
 */
open class MessageListFilter(
    private val reportUserRepository: ReportUserRepository) : ValueTransformer<MessageSource.MessageSnapshot> {

    override fun onChanged(data: MessageSource.MessageSnapshot): MessageSource.MessageSnapshot {
        if ((data.getMessages().isEmpty())) return data
        val messages = data.getMessages()
        // Walking backwards keeps removeAt from shifting indices that are still to be visited.
        var index: Int = messages.size - 1
        while (index >= 0) {
            val message = messages.get(index)
            val imUser = message.getSender()?.n() ?: false
            val user: User? = message.getSender()
            // A message with no sender is never treated as reported.
            val reportedUser = user?.let { reportUserRepository.isReported(it.g()) } ?: false
            val excluded = isExcludedMessage(message)
            if(imUser || reportedUser || excluded) {
                messages.removeAt(index)
            }
            --index
        }
        // Collapses runs of adjacent o_2 items into one. For example, [o_2, o_2, o_2, m] becomes
        // [o_2, m]. After a removal, i stays put so the new neighbour is checked.
        var size = messages.size - 1
        var i = 0
        while (i < size) {
            if (messages[i] is o_2 && messages[i + 1] is o_2) {
                messages.removeAt(i + 1)
                --size
                continue
            }
            i++
        }
        // A leading o_2 left after filtering is also dropped.
        if (messages.isNotEmpty() && messages[0] is o_2)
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
