/*
 * Builds, for one message in a group channel, a map from each reaction's emoji item to the users
 * who reacted with it. First it indexes the channel members who are not excluded, keyed by user
 * ID. Next it gathers the reactor IDs that are neither in that index nor excluded and pages those
 * users in through a user-list query whose callback is bridged into the coroutine. Finally it
 * walks the reactions again to build the entries. All three passes share the user index, so
 * loading must finish before the last pass reads it.
 */
package com.elvodex.communities.domain

import app.chat.callback.UsersCallback
import com.sendbird.android.channel.GroupChannel
import app.community2.ReactedUser
import app.community2.ReactionItem
import app.dispatchers.DispatcherProvider
import com.sendbird.android.message.Reaction
import com.aa.swipe.communities.repositories.emojis.EmojiRepository
import com.aa.swipe.communities.utils.EmojiUtils
import com.aa.swipe.user.injection.ReportDataSource
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import kotlinx.coroutines.isActive
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import uikit.facade.UIKitFacade

/**
 * Groups a message's reactions into [ReactionItem]s with each item's reactors. Reactors missing
 * from the channel's members are loaded in batches, and excluded users are skipped. Runs on
 * [scope.computeContext()].
 */
class ReactionDetailsProvider(
    private val scope: DispatcherProvider,
    private val emojiRepository: EmojiRepository,
    private val sendBirdAdapter: UIKitFacade,
    private val reportUserRepo: ReportDataSource,
) : ReactionGrouper {
    override suspend fun groupReactionsByMessage(
        reactionList: List<Reaction>,
        channel: GroupChannel,
    ): Map<ReactionItem, List<ReactedUser>> =
        withContext(scope.computeContext()) {
            val result = mutableMapOf<ReactionItem, MutableList<ReactedUser>>()
            // Starts with the non-excluded channel members and later also receives every user
            // returned by the query.
            val reactionUserList = mutableMapOf<String, User>()

            channel.members.forEach {
                if (reportUserRepo.isUserExcluded(it.userId)) {
                    return@forEach
                }
                reactionUserList[it.userId] = it
            }

            val needsToLoadedUserList = mutableListOf<String>()

            // This is a list, so an ID is added once per reaction when one user reacted with
            // several emojis.
            reactionList.forEach { reaction ->
                reaction.userIds.forEach {
                    if (reactionUserList.containsKey(it)) {
                        return@forEach
                    }
                    if (reportUserRepo.isUserExcluded(it)) {
                        return@forEach
                    }
                    needsToLoadedUserList.add(it)
                }
            }

            if (needsToLoadedUserList.isNotEmpty()) {
                val query = sendBirdAdapter.createUserListQuery(needsToLoadedUserList, 100)
                // Reads one page at a time for as long as the query reports more.
                while (query.hasNext()) {
                    // Suspends until the callback fires; the empty lambda passed to resume does
                    // nothing on cancellation.
                    val users =
                        suspendCancellableCoroutine<List<User>?> { continuation ->
                            query.next(
                                object : UsersCallback {
                                    override fun onResult(
                                        users: List<User>?,
                                        e: SendbirdException?,
                                    ) {
                                        // Errors are ignored; a failed batch yields no users.
                                        continuation.resume(users) { }
                                    }
                                },
                            )
                        }
                    // Checked after each page: a cancelled coroutine returns an empty map here
                    // instead of a partial one.
                    if (!isActive) {
                        return@withContext emptyMap()
                    }
                    // A null page leaves the index unchanged, so those IDs reach the
                    // entry-without-user branch below.
                    users?.forEach {
                        reactionUserList[it.userId] = it
                    }
                }
                needsToLoadedUserList.clear()
            }

            // If this is null, no reactor is marked as the current user.
            val currentUser = sendBirdAdapter.getCurrentUser()
            reactionList.forEach { reaction ->
                val reactedBy = mutableListOf<ReactedUser>()
                // This goes up before the exclusion check, so it equals the number of user IDs on
                // the reaction: three reactors with one excluded give count 3 but two ReactedUser
                // entries.
                var noProfiles = 0
                reaction.userIds.forEach { userId ->
                    noProfiles++
                    if (reportUserRepo.isUserExcluded(userId)) {
                        return@forEach
                    }
                    val reactedUser =
                        when {
                            // The current user is matched first and is marked isMe even when also
                            // present in the index.
                            currentUser?.userId == userId -> {
                                ReactedUser(
                                    user = currentUser,
                                    isMe = true,
                                )
                            }
                            reactionUserList[userId] != null -> {
                                ReactedUser(
                                    user = reactionUserList[userId]!!,
                                    isMe = false,
                                )
                            }
                            else -> {
                                // A reactor with no loaded User still gets an entry, without a
                                // user, so it stays in the list.
                                ReactedUser(
                                    isMe = false,
                                )
                            }
                        }
                    reactedBy.add(reactedUser)
                }
                // Known emojis take their key, name and sort key from the repository; unknown keys
                // use the raw reaction key as both key and name, with source 1.
                val emoji = emojiRepository.findEmoji(reaction.key)
                val reactionItem =
                    if (emoji != null) {
                        ReactionItem(
                            key = emoji.key,
                            name = emoji.name,
                            type = 1,
                            source = EmojiUtils.getEmojiSortKey(emoji),
                            count = noProfiles,
                        )
                    } else {
                        ReactionItem(
                            key = reaction.key,
                            name = reaction.key,
                            type = 1,
                            source = 1,
                            count = noProfiles,
                        )
                    }
                // A later reaction whose item equals an earlier key replaces that entry's users.
                result[reactionItem] = reactedBy
            }

            result
        }
}
