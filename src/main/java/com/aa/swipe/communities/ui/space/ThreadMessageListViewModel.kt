/*
 * Filters channel message snapshots and sets aside thread replies that have not been sent.
 * isExcludedMessage collects the replies it rejects into threadMessages. onChanged empties that
 * list before the parent filter runs and hands anything collected to the threaded-message cache
 * afterward. It then records a last read time from the filtered list and marks the status frame
 * empty when no messages remain.
 */
package com.aa.swipe.communities.ui.space

import androidx.lifecycle.MutableLiveData
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.MessageStatus
import com.aa.swipe.communities.repositories.ChatMessageRepository2
import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.sendbird.uikit.widgets.StatusFrameView
import com.sendbird.uikit.vm.ChannelViewModel

class ThreadMessageListViewModel(
    private val threadedMessagesRepository: ChatMessageRepository2,
    private val communitiesMessagesRepository: MessageStatusRepository,
    private val statusFrameLiveData: MutableLiveData<StatusFrameView.Status>,
    reportUserRepository: ReportUserRepository,
) :
    MessageListFilter(reportUserRepository) {
    /**
     * Replies rejected during the current onChanged pass. The list is emptied at the start of each
     * pass.
     */
    private val threadMessages = mutableListOf<BaseMessage>()

    override fun isExcludedMessage(message: BaseMessage): Boolean {
        // A message is excluded only if it is a reply (parentMessageId above 0) that is still
        // FAILED or PENDING. For example, a pending message with parentMessageId 0 is kept.
        val shouldExclude =
            (
                message.parentMessageId > 0 &&
                    (message.sendingStatus == MessageStatus.FAILED || message.sendingStatus == MessageStatus.PENDING)
            )
        if (shouldExclude) {
            threadMessages.add(message)
        }
        return shouldExclude
    }

    override fun onChanged(data: ChannelViewModel.MessageSnapshot): ChannelViewModel.MessageSnapshot {
        // Cleared first so that replies from an earlier snapshot are not cached again.
        threadMessages.clear()

        val deduped = super.onChanged(data)
        if (threadMessages.isNotEmpty()) {
            threadedMessagesRepository.cacheMessages(threadMessages)
        }
        // Only the first SUCCEEDED message, in list order, sets the last read time. Later messages
        // are not examined.
        for (i in 0 until deduped.messages.size) {
            if (deduped.messages[i].sendingStatus == MessageStatus.SUCCEEDED) {
                communitiesMessagesRepository.setLastReadTime(
                    deduped.messages[i].channelUrl,
                    deduped.messages[i].createdAt,
                )
                break
            }
        }
        if (deduped.messages.isEmpty()) {
            statusFrameLiveData.value = StatusFrameView.Status.EMPTY
        }
        return deduped
    }
}
