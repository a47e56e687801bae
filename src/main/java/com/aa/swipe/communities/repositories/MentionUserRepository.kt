/*
 * Supplies mention suggestions for one group chat channel. Each keyword launches a cancellable IO
 * search that pages through the channel's member list and drops the current user, excluded users
 * and users already mentioned. The remaining users are sorted by nickname and posted to a LiveData
 * on the main context. setChannel must resolve the channel before searches can produce results. A
 * newer keyword cancels the running search, and a keyword that extends one which last found nobody
 * is skipped.
 */
package com.aa.swipe.communities.repositories

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.sendbird.android.channel.GroupChannel
import app.chat.callback.MembersCallback
import com.sendbird.android.params.MemberStateFilter
import app.dispatchers.DispatcherProvider
import com.sendbird.android.params.MemberListOrder
import com.sendbird.android.params.MemberListQueryParams
import com.sendbird.android.channel.query.MemberListQuery
import com.sendbird.android.params.MutedMemberFilter
import com.sendbird.android.params.OperatorFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.Member
import com.sendbird.android.user.User
import com.sendbird.uikit.model.MentionSuggestion
import uikit.facade.UIKitFacade
import java.util.Collections
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class MentionUserRepository(
    private val scope: DispatcherProvider,
    private val sendBirdAdapter:UIKitFacade,
    private val reportUserRepo: ReportUserRepository
): MentionSuggestionProvider {

    companion object {
        /**
         * Page size requested from the server on each next call.
         */
        private const val memberLimitPerQuery = 100
        /**
         * Caps the result count only when the keyword is empty.
         */
        private const val memberLimit = 10

        private val alphabeticalComparator =
            Comparator<User> { o1, o2 -> o1.nickname.lowercase().compareTo(o2.nickname.lowercase()) }
    }

    private var channel: GroupChannel? = null
    /**
     * Callers replace this set while the IO search reads it, so every access locks on the set
     * itself.
     */
    private val mentionedUserIds = mutableSetOf<String>()

    override fun setMentionUserIds(mentionUserIds: Set<String>) {
        synchronized(mentionedUserIds) {
            mentionedUserIds.clear()
            mentionedUserIds.addAll(mentionUserIds)
        }
    }

    override val suggestions: LiveData<MentionSuggestion> get() = userListLive
    /**
     * Skips the search when the last keyword that found nobody is a prefix of this one: after "ab"
     * returned nothing, "abc" is not searched. Null or blank keywords always go ahead and cancel
     * the previous job.
     */
    override fun setKeyword(keyword: String?) {
        val empty = lastEmptyResultKeyword
        if (!empty.isNullOrBlank()) {
            if (!keyword.isNullOrBlank() && keyword.startsWith(empty)) {
                return
            }
        }

        userSearchJob?.cancel()
        userSearchJob = scope.io.launch { searchUsers(this, keyword) }
    }

    override fun setChannel(channelId: String) {
        // The channel is resolved asynchronously. Until the callback runs, or if it yields no
        // channel, searches end without posting anything.
        GroupChannel.getChannel(channelId) { c, _ ->
            channel = c
        }
    }

    override fun dispose() {
        userSearchJob?.cancel()
        userSearchJob = null
    }

    private val userListLive = MutableLiveData<MentionSuggestion>()
    private var userSearchJob: Job? = null
    private var lastEmptyResultKeyword: String? = null

    private suspend fun searchUsers(coroutineScope: CoroutineScope, nickname: String?) {
        // A null keyword ends the search without posting, so the previous suggestions stay
        // visible.
        nickname ?: return
        // An empty keyword shows at most 10 users; any other keyword collects every matching page.
        val isLimited = nickname.isEmpty()
        val maxCount = if (isLimited) memberLimit else Int.MAX_VALUE

        val channel = channel ?: return
        val queryParams = MemberListQueryParams(
            MemberListOrder.MEMBER_NICKNAME_ALPHABETICAL,
            OperatorFilter.NONOPERATOR,
            MutedMemberFilter.UNMUTED,
            MemberStateFilter.ALL,
            nickname,
            memberLimitPerQuery
        )

        val query = channel.createMemberListQuery(queryParams)

        val members = mutableListOf<User>()
            // With no signed-in user, the empty fallback means no member is skipped as the current
            // user.
            val currentUserId = sendBirdAdapter.getCurrentUser()?.userId ?: ""
            var memberCount = 0
            if (query.hasNext()) {
                if (!coroutineScope.isActive) return
                var loadedMembers = loadMembers(query)
                do {
                    for (user in loadedMembers.orEmpty()) {
                        val isReportedUser = reportUserRepo.isUserExcluded(user.userId)
                        val isCurrentUser = currentUserId == user.userId
                        val isMentionedUser = synchronized(mentionedUserIds) { mentionedUserIds.contains(user.userId) }
                        if (!isCurrentUser && !isReportedUser && !isMentionedUser) {
                            members.add(user)
                            memberCount++
                            if (isLimited && memberCount >= maxCount) break
                        }
                    }

                    // The inner break only leaves the for loop, so the cap is checked again here
                    // along with the end of pages.
                    if (isLimited && memberCount >= maxCount || !query.hasNext()) break
                    if (!coroutineScope.isActive) return

                    loadedMembers = loadMembers(query)
                } while (true)
        }



        // A search cancelled by a newer keyword or by dispose must not overwrite newer
        // suggestions.
        if (!coroutineScope.isActive) return

        // Re-sorted by lowercased nickname, so letter case does not affect the order.
        Collections.sort(members, alphabeticalComparator)
        val currentUser = sendBirdAdapter.getCurrentUser()
        if (currentUser != null && nickname.isNotBlank() && sendBirdAdapter.isMentionChannelEnabled()) {
            // For a keyword such as "Sp", which is a case-insensitive prefix of the literal, the
            // current user is inserted first, ahead of the sorted list.
            if ("space".startsWith(nickname, ignoreCase = true)) {
                val allUser = currentUser
                members.add(0, allUser)
            }
        }

        withContext(scope.mainContext()) {
            if (!isActive) return@withContext
            // Written on the main context and read by setKeyword. A non-empty result clears it, so
            // later extensions are searched again.
            lastEmptyResultKeyword = if (members.isEmpty()) {
                nickname
            } else null

            val result = MentionSuggestion(nickname, members)
            userListLive.value = result
        }
    }

    /**
     * Turns the callback query into a suspend call. The callback's error is dropped, so a failed
     * page yields null, which the loop treats as empty.
     */
    private suspend fun loadMembers(query: MemberListQuery): List<User>? =
        suspendCancellableCoroutine { continuation ->
            query.next(MemberListCallback(continuation))
        }

    private class MemberListCallback(
        private val continuation: CancellableContinuation<List<User>?>
    ) : MembersCallback {

        override fun onResult(members: List<Member>?, e: SendbirdException?) {
            // A result arriving after cancellation is discarded through the no-op handler.
            continuation.resume(members, onCancellation = IgnoreErrorCallback)
        }

        private object IgnoreErrorCallback : (Throwable) -> Unit {
            override fun invoke(cause: Throwable) {
                // do nothing
            }
        }
    }
}
