// Stand-in for the Sendbird UIKit message list's diff (com.sendbird.uikit.activities.adapter, not served): the same
// message is the same id (a pending one, the same request id); its row changes when the message's text, sending
// state, update time, reactions or reply count changed, or, with grouped rows, when its neighbours changed.
package com.sendbird.uikit.activities.adapter

import androidx.recyclerview.widget.DiffUtil
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

class MessageDiffCallback(
    private val oldChannel: GroupChannel?,
    private val newChannel: GroupChannel,
    private val oldList: List<BaseMessage>,
    private val newList: List<BaseMessage>,
    private val useMessageGroupUI: Boolean,
) : DiffUtil.Callback() {
    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return if (old.messageId != 0L && new.messageId != 0L) old.messageId == new.messageId else old.requestId == new.requestId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        if (oldChannel == null || oldChannel.isFrozen != newChannel.isFrozen) return false
        if (old.messageId != new.messageId || old.message != new.message || old.sendingStatus != new.sendingStatus ||
            old.updatedAt != new.updatedAt || old.threadInfo.replyCount != new.threadInfo.replyCount
        ) return false
        if (old.reactions.map { it.key to it.userIds.toList() } != new.reactions.map { it.key to it.userIds.toList() }) return false
        if (!useMessageGroupUI) return true
        // Grouped rows draw the sender once per run of messages, so a changed neighbour redraws the row.
        return neighbourSender(oldList, oldItemPosition - 1) == neighbourSender(newList, newItemPosition - 1) &&
            neighbourSender(oldList, oldItemPosition + 1) == neighbourSender(newList, newItemPosition + 1)
    }

    private fun neighbourSender(list: List<BaseMessage>, position: Int): String? =
        list.getOrNull(position)?.sender?.userId
}
