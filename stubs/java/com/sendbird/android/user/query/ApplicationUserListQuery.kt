// Stand-in for the Sendbird Chat SDK (com.sendbird.android.user.query, not served): users of the in-memory chat server.
package com.sendbird.android.user.query

import app.chat.callback.UsersCallback
import app.message.params.ApplicationUserListQueryParams
import com.sendbird.android.SendbirdChat

class ApplicationUserListQuery(val params: ApplicationUserListQueryParams) {
    private var offset = 0
    private var more = true

    fun hasNext(): Boolean = more

    fun next(handler: UsersCallback) {
        val error = SendbirdChat.connectionError()
        // Users come from the in-memory server, re-read and filtered on each call, where the SDK
        // asks Sendbird's servers; users added between calls can shift later pages.
        val all = SendbirdChat.server.users().filter { u ->
            (params.userIdsFilter?.contains(u.userId) ?: true) &&
                (params.nicknameStartsWithFilter?.let { u.nickname.startsWith(it) } ?: true)
        }
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        more = offset < all.size
        SendbirdChat.runOnUi { handler.onResult(if (error == null) page else null, error) }
    }
}

/** Users the current user has blocked. */
class BlockedUserListQuery(val params: app.message.params.BlockedUserListQueryParams) {
    private var offset = 0
    private var more = true

    fun hasNext(): Boolean = more

    fun next(handler: UsersCallback) {
        val me = SendbirdChat.currentUser
        val error = SendbirdChat.connectionError()
        val all = if (me == null) emptyList() else SendbirdChat.server.blockedBy(me.userId)
            .filter { u -> params.userIdsFilter?.contains(u.userId) ?: true }
        val page = all.drop(offset).take(params.limit)
        offset += page.size
        more = offset < all.size
        SendbirdChat.runOnUi { handler.onResult(if (error == null) page else null, error) }
    }
}
