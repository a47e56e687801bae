/*
 * Keeps a cached communities user and a one-use session id, filling them lazily by asking the
 * communities service to authenticate and, if that answers 403, creating a new user from the
 * current affinity user data. The session and sessionId getters call ensureUser when their cached
 * value is missing, and ensureUser runs authenticateUser and then, if needed, createUser, both
 * blocking the calling thread with runBlocking. login builds a separate user from a Sendbird query
 * without writing the cache. refreshSession clears both cached values so the next read
 * authenticates again.
 */
package com.aa.swipe.communities.repositories

import app.community.CommunitiesUser
import app.dispatchers.DispatcherProvider
import com.aa.swipe.communities.network.dto.CommunitiesCreateUserDto
import com.app.swipe.communities.network.service.CommunitiesService
import com.sendbird.android.user.User
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import uikit.facade.UIKitFacade
import logging.Logger

/**
 * This class is responsible for managing CommunitiesUser and SessionId.
 * When needed, this class will authenticate an existing CommunitiesUser or create a new CommunitiesUser.
 */
class CommunitiesUserRepositoryImpl(
    private val service: CommunitiesService,
    private val sendBirdAdapter: UIKitFacade,
    private val scope: DispatcherProvider,
    private val affinityUserDataSource: BlockingItemProvider
) : SessionRepository {

    /**
     * Set together with cachedUser on each successful authenticate or create call, and cleared by
     * the sessionId getter after one read.
     */
    private var cachedSessionId: String? = null
    private var cachedUser: CommunitiesUser? = null

    /**
     * Stays null when both authentication and creation fail, because ensureUser then leaves
     * cachedUser unset.
     */
    override val session: CommunitiesUser?
        get() {
            Logger.d(TAG, "Retrieving Communities User.")
            if (cachedUser == null) {
                ensureUser()
            }
            return cachedUser
        }

    /**
     * Changes the cached user's map in place and returns that user; with nothing cached it returns
     * null and the flag is not recorded.
     */
    override fun banUserInChannel(channelId: String, banned: Boolean): CommunitiesUser? = cachedUser?.apply {
        bannedInChannel[channelId] = banned
    }

    override suspend fun login(user: User): CommunitiesUser? = withContext(scope.ioContext()) {
        // Waits for the Sendbird user query to return the first matching user
        val sendBirdChannelUser: User? = suspendCancellableCoroutine { continuation ->
            sendBirdAdapter.createUserListQuery(listOf(user.userId), 100).next { users, _ ->
                continuation.resume(if (!users.isNullOrEmpty()) users[0] else null) { }
            }
        }

        // Throws here if the coroutine was cancelled while the Sendbird query was pending, before
        // building the user.
        ensureActive()

        val communitiesUser = CommunitiesUser(
            userId = user.userId,
            userName = user.nickname,
            profileUrl = user.profileUrl,
            isOnline = sendBirdChannelUser?.connectionStatus == User.ConnectionStatus.ONLINE,
            self = sendBirdAdapter.getCurrentUser()?.userId == user.userId,
            verifiedAdmin = sendBirdAdapter.isAdminUser(user),
            bannedInChannel = mutableMapOf()
        )
        // Carries over known ban flags when the ids match; for example, a cached map of {"c1":
        // true} is copied into the new user's empty map.
        cachedUser?.run {
            if (userId == communitiesUser.userId) {
                communitiesUser.bannedInChannel.putAll(bannedInChannel)
            }
        }

        communitiesUser
    }

    override suspend fun logout() {
        service.clearCommunities()
    }

    override suspend fun refreshSession() {
        cachedUser = null
        cachedSessionId = null
    }

    override val sessionId: String
        get() {
            Logger.d(TAG, "Retrieving Communities Session Id.")
            if (cachedSessionId == null) {
                ensureUser()
            }
            // Falls back to the empty string when ensureUser got no session. Because of the reset
            // below, two reads in a row make the second one authenticate again.
            val sessionId = cachedSessionId ?: EMPTY_FIELD
            cachedSessionId = null // Reset session id after retrieving
            return sessionId
        }

    /**
     * Returns true only when the service answers 403, telling ensureUser to create a user. Success
     * and all other failures return false. Success needs both sessionId and userId to be
     * non-empty, and it keeps the previous ban map.
     */
    fun authenticateUser(): Boolean {
        Logger.d(TAG, "Authenticating communities user...")

        val response = runBlocking {
            service.fetchCommunitiesUser()
        }

        if (response.isSuccessful &&
            !response.data?.sessionId.isNullOrEmpty() &&
            !response.data?.userId.isNullOrEmpty()) {
            Logger.i(TAG, "Successfully authenticating communities user.")
            cachedUser = CommunitiesUser(
                userId = response.data?.userId ?: EMPTY_FIELD,
                userName = EMPTY_FIELD,
                profileUrl = EMPTY_FIELD,
                isOnline = true,
                self = true,
                verifiedAdmin = false,
                bannedInChannel = cachedUser?.bannedInChannel ?: mutableMapOf()
            )
            cachedSessionId = response.data?.sessionId ?: EMPTY_FIELD
            Logger.d(TAG, "Communities sessionId: [redacted], userId: ${cachedUser?.userId}")
            return false
        }

        return when (response.code) {
            userDoesNotExistInCommunitiesCode -> true
            else -> {
                Logger.d(TAG, "Error authenticating communities user.")
                false
            }
        }
    }

    fun createUser() {
        // Without affinity user data, no request is sent and the cache stays as it was.
        val affinityUser = affinityUserDataSource.currentValue
        if (affinityUser == null) {
            Logger.d(TAG, "Error creating communities user: Failed to retrieve affinity user data.")
            return
        }

        val response = runBlocking {
            // A missing name is sent as an empty string rather than skipping the request.
            service.createUser(CommunitiesCreateUserDto(affinityUser.name ?: EMPTY_FIELD))
        }

        if (response.isSuccessful && !response.data?.sessionId.isNullOrEmpty() && !response.data?.userId.isNullOrEmpty()) {
            Logger.i(TAG, "Successfully created communities user.")
            cachedUser = CommunitiesUser(
                userId = response.data?.userId ?: EMPTY_FIELD,
                userName = EMPTY_FIELD,
                profileUrl = EMPTY_FIELD,
                isOnline = true,
                self = true,
                verifiedAdmin = false,
                bannedInChannel = cachedUser?.bannedInChannel ?: mutableMapOf()
            )
            cachedSessionId = response.data?.sessionId ?: EMPTY_FIELD
            Logger.d(TAG, "Communities sessionId: [redacted], userId: ${cachedUser?.userId}")
            return
        }

        Logger.d(TAG, "Failed to create communities user.")
    }

    /**
     * Other failures from authenticateUser leave the cache empty, so the next getter call tries
     * again.
     */
    fun ensureUser() {
        val userDoesNotExist = authenticateUser()
        if (userDoesNotExist) {
            Logger.d(TAG, "Communities user does not exist. Attempting to create new communities user..")
            createUser()
        }
    }

    companion object {
        private const val userDoesNotExistInCommunitiesCode = 403
        private const val TAG = "Communities"
        private const val EMPTY_FIELD = ""
    }
}
