/*
 * Builds the job that launchTosJob hands back: a single coroutine on the provider's computeScope.
 * That coroutine runs the emoji, use-case, blocked-user and pending-message calls at the same
 * time, and it finishes only after all four have finished.
 */
package com.elvodex.communities.domain

import com.aa.swipe.communities.repositories.MessageStatusRepository
import com.aa.swipe.communities.repositories.ReportUserRepository
import com.aa.swipe.communities.repositories.emojis.EmojiRepository
import app.dispatchers.DispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class CommunitiesCacheClearer(
    private val scope: DispatcherProvider,
    private val communitiesEmojiRepository: EmojiRepository,
    private val blockedUserRepository: ReportUserRepository,
    private val clearCachedUseCase: CommunityTask,
    private val communitiesMessagesRepository: MessageStatusRepository,
) : TosSyncJobProvider {
    /**
     * The caller may join or cancel the returned Job, and cancelling it also cancels all four
     * child launches.
     */
    override fun launchTosJob(): Job {
        return scope.computeScope.launch {
            // Starts every cleanup in a child scope and waits for each one in turn.
            coroutineScope {
                // If any child throws, coroutineScope cancels the other children and rethrows the
                // error, which fails the outer job.
                listOf(
                    launch { communitiesEmojiRepository.cacheEmojis() },
                    launch { clearCachedUseCase.execute() },
                    launch { blockedUserRepository.loadBlockedUsers() },
                    launch { communitiesMessagesRepository.flushPending() },
                ).forEach { it.join() }
            }
        }
    }
}
