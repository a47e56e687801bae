// Stand-in for the Sendbird Chat SDK (com.sendbird.android queries, not served): paged reads of the in-memory chat server.
package com.sendbird.android.channel.query

import app.chat.callback.ChannelsCallback
import app.chat.callback.MembersCallback
import com.sendbird.android.SendbirdChat
import com.sendbird.android.params.ChannelTypeFilter
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.params.MutedMemberFilter
import com.sendbird.android.params.OperatorFilter
import com.sendbird.android.user.MemberState

/** The current user's group channels, newest activity first. */
class GroupChannelListQuery(val params: GroupChannelListQueryParams) {
    private var offset = 0
    private var more = true

    fun hasNext(): Boolean = more

    fun next(handler: ChannelsCallback) {
        val me = SendbirdChat.currentUser
        val error = SendbirdChat.connectionError()
        // memberStateFilter of params is never read here, whereas the Chat SDK filters channels by
        // the current user's member state.
        val all = if (me == null) emptyList() else SendbirdChat.server.channelsOf(me.userId).filter {
            (params.includeEmpty || it.lastMessage != null) && when (params.channelTypeFilter) {
                ChannelTypeFilter.ALL -> true
                ChannelTypeFilter.SUPER_CHANNEL_ONLY -> it.isSuper
                ChannelTypeFilter.NON_SUPER_CHANNEL_ONLY -> !it.isSuper
            }
        }
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        more = offset < all.size
        SendbirdChat.runOnUi { handler.onResult(if (error == null) page else null, error) }
    }
}

class MemberListQuery(val channelUrl: String, val params: MemberListQueryParams) {
    private var offset = 0
    private var more = true

    fun hasNext(): Boolean = more

    fun next(handler: MembersCallback) {
        val error = SendbirdChat.connectionError()
        val operators = SendbirdChat.server.operators(channelUrl)
        val muted = SendbirdChat.server.muted(channelUrl)
        // Only JOINED members are kept, and params.order and params.memberStateFilter are never
        // read, unlike the Chat SDK, which honours both.
        val all = SendbirdChat.server.members(channelUrl).filter {
            it.memberState == MemberState.JOINED &&
                (params.nicknameStartsWithFilter.isNullOrEmpty() || it.nickname.startsWith(params.nicknameStartsWithFilter!!, true)) &&
                when (params.operatorFilter) {
                    OperatorFilter.ALL -> true
                    OperatorFilter.OPERATOR -> it.userId in operators
                    OperatorFilter.NONOPERATOR -> it.userId !in operators
                } &&
                when (params.mutedMemberFilter) {
                    MutedMemberFilter.ALL -> true
                    MutedMemberFilter.MUTED -> it.userId in muted
                    MutedMemberFilter.UNMUTED -> it.userId !in muted
                }
        }.sortedBy { it.nickname.lowercase() }
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        more = offset < all.size
        SendbirdChat.runOnUi { handler.onResult(if (error == null) page else null, error) }
    }
}
