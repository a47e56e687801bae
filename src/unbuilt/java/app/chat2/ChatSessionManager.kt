/*
 * Keeps the chat user's session state in ChatContext. On login it stores the user, connection
 * config and app info there and, when local caching is enabled, writes them to KeyValueStore as
 * JSON, which restoreUserFromCache later reads back. It tracks the smallest connection timestamp
 * as the changelog base, persisted across runs. Incoming commands either reload that base, clear
 * the member counts, or broadcast found users and changed counts to MemberCountCallback
 * subscribers. Profile updates are sent through the request queue, and the returned JSON is
 * applied to the current user and to that user's member entries in group channels.
 */
package app.chat2

import chat.main.AppInfo
import app.broadcast.Broadcaster
import app.broadcast.BroadcasterImpl
import app.chat.callback.ErrorCallback
import app.chat.callback.MemberCountCallback
import app.chat.ChatContext
import app.command.Command
import commands.Request
import app.config.ConnectionConfig
import app.event.ConnectionEvent
import app.event.UserCountEvent
import app.event.UserEvent
import app.lifecycle.EmptyCommand
import app.lifecycle.RevokeCommand
import app.lifecycle.SessionCommand
import app.lifecycle.SetSessionCommand
import app.events.EventListener
import app.logging.Logger
import app.message.params.UserUpdateParams
import app.request.UserUpdateRequest
import app.request.UserUpdateWithFileRequest
import app.result.ApiResult
import app.result.Either
import cache.data.KeyValueStore
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonParser
import com.sendbird.android.user.User

/**
 * The Broadcaster interface is delegated to broadcaster, and subscribe and unsubscribe are also
 * overridden to forward to that same instance.
 */
internal class ChatSessionManager(
    val context: ChatContext,
    private val broadcaster: BroadcasterImpl<MemberCountCallback> = BroadcasterImpl(true)
) : EventListener, Broadcaster<MemberCountCallback> by broadcaster {

    /**
     * Holds the member counts. Its update result decides whether a broadcast happens, and a
     * RevokeCommand clears it.
     */
    val stateHolder = AppConfigHolder()

    val sessionHelper: ConnectionContext = ConnectionContext(context)
    val cacheHelper: UserContext = UserContext(context)

    val connectionConfig: ConnectionConfig
        get() = context.connectionConfig

    val currentUser: User?
        get() = context.currentUser

    /**
     * Ignores non-positive values and only ever lowers the offset. Example: after restoring with
     * no stored key the offset is Long.MAX_VALUE, so connectedAt 1000 sets it to 1000 and persists
     * it, and a later 2000 is ignored.
     */
    fun saveConnectedAt(connectedAt: Long) {
        if (connectedAt <= 0) return
        if (connectedAt < context.eventTimestampOffset) {
            context.eventTimestampOffset = connectedAt
            KeyValueStore.putLong(
                "KEY_CHANGELOG_BASE_TS",
                connectedAt
            )
        }
    }

    /**
     * Returns false when caching is off or the saved user is not a JSON object, and true
     * otherwise, even if no key was stored.
     */
    fun restoreUserFromCache(): Boolean {
        Logger.debug("setUserInfoFromCache: useCaching: ${context.isLocalCacheEnabled}")
        if (context.isLocalCacheEnabled) {
            // Restore Current User
            KeyValueStore.getString("KEY_CURRENT_USER")
                ?.takeIf { it.isNotEmpty() }?.also { savedUserJson ->
                    val user = JsonParser.parseString(savedUserJson)
                    if (user.isJsonObject) {
                        val userModel = User(context, user.asJsonObject)
                        context.currentUser = userModel
                    } else {
                        Logger.warning(
                            "Saved user is not in json object form."
                        )
                        // The lambda is inline, so this returns from the whole method and leaves
                        // app info and config unrestored.
                        return false
                    }
                }
            // Restore CurrentAppInfo
            KeyValueStore.getString("KEY_CURRENT_APP_INFO")
                ?.takeIf { it.isNotEmpty() }?.also { savedAppInfoJson ->
                    val appInfo = JsonParser.parseString(savedAppInfoJson)
                    // Unlike the user, the app info JSON is not checked for object form before it
                    // is used.
                    val appInfoModel = AppInfo(appInfo)
                    context.connectionDelegate = appInfoModel
                }
            // Restore connectionConfigModel
            KeyValueStore.getString("KEY_CONNECTION_CONFIG")
                ?.takeIf { it.isNotEmpty() }?.also { savedConfigJson ->
                    val config = JsonParser.parseString(savedConfigJson)
                    val connectionConfigModel = ConnectionConfig(config)
                    context.connectionConfig = connectionConfigModel
                }

            return true
        }

        return false
    }

    /**
     * Does nothing without a current user. It applies the same two calls to the current user and
     * to the member with that user's id in each group channel, and it skips channels that have no
     * such member.
     */
    fun applyUserUpdate(userJson: JsonObject) {
        val currentUser = currentUser ?: return
        currentUser.j(userJson)
        currentUser.h(userJson)

        val myId = currentUser.g()
        context.channelManager.groupChannels().forEach {
            val member = it.W0(myId) ?: return@forEach
            member.j(userJson)
            member.h(userJson)
        }
    }

    fun sendMessage(params: UserUpdateParams, handler: ErrorCallback?) {
        // A Right profile image goes into a file request. A Left value or a null image goes into
        // the plain request, which receives the left value or null.
        val request: Request = when (val imageModel = params.profileImage) {
            is Either.Right ->
                // File is an input source.
                UserUpdateWithFileRequest(
                    params.nickname,
                    imageModel.value,
                    currentUser
                )

            else ->
                UserUpdateRequest(
                    params.nickname,
                    imageModel?.left,
                    null,
                    currentUser
                )
        }

        // On success the returned JSON is applied before the handler gets null. Failure passes the
        // error on. Any other result type produces no callback.
        context.requestQueue.send(request) { response ->
            if (response is ApiResult.Success) {
                applyUserUpdate(response.value)

                handler?.onResult(null)
            } else if (response is ApiResult.Failure) {
                handler?.onResult(response.error)
            }
        }
    }

    /**
     * Broadcasts the current counts to listeners.
     */
    private fun broadcastInitServer() {
        broadcaster.broadcast {
            onTotalCount(stateHolder.totalCount, stateHolder.details)
        }
    }

    override fun subscribe(key: String, listener: MemberCountCallback, isInternal: Boolean) {
        broadcaster.subscribe(key, listener, isInternal)
    }

    override fun unsubscribe(key: String): MemberCountCallback? {
        return broadcaster.unsubscribe(key)
    }

    /**
     * completionHandler runs after every command, including unhandled ones.
     */
    override fun onCommand(command: Command, completionHandler: () -> Unit) {
        Logger.debug("onEvent(command: $command)")
        when (command) {
            is SessionCommand -> handleCommand(command)
            is UserEvent -> {
                val userEvent = command.userEvent
                when (userEvent.category) {
                    UserEventCategory.FRIEND_DISCOVERED -> {
                        val users = userEvent.users
                        // Only FRIEND_DISCOVERED events with at least one user reach subscribers.
                        if (users.isNotEmpty()) broadcaster.broadcast { onUsers(users) }
                    }
                    else -> {}
                }
            }
            is UserCountEvent -> {
                // Broadcasts only when update reports a change.
                if (stateHolder.update(command.counts))
                    broadcastInitServer()
            }
            else -> {}
        }
        completionHandler()
    }

    private fun handleCommand(command: SessionCommand) {
        when (command) {
            is SetSessionCommand, is EmptyCommand -> {
                restoreChangelogBaseTs()
            }

            is RevokeCommand -> {
                // The counts are cleared without a broadcast.
                stateHolder.clear()
            }

            else -> {}
        }
    }

    fun restoreChangelogBaseTs() {
        // A missing key yields Long.MAX_VALUE, so the next positive connectedAt passed to
        // saveConnectedAt becomes the base.
        context.eventTimestampOffset =
            KeyValueStore.getLong("KEY_CHANGELOG_BASE_TS") ?: Long.MAX_VALUE
    }

    /**
     * Called when user is connected to a chat server.
     *
     * @param logi `ConnectionEvent.Login`.
     */
    fun onLoggedIn(
        logi: ConnectionEvent.Login
    ) {
        context.currentUser = logi.user

        context.connectionConfig.update(logi.payload)
        // An existing app info is updated in place from the payload. Only when there is none is
        // the login's app info adopted.
        var newAppInfo = context.connectionDelegate
        newAppInfo?.update(logi.payload)
        if (newAppInfo == null) {
            newAppInfo = logi.appInfo
            context.connectionDelegate = newAppInfo
        }

        // A null lastUserId is stored as an empty string.
        context.lastUserId = logi.lastUserId ?: ""

        // These keys are the same ones restoreUserFromCache reads.
        if (context.isLocalCacheEnabled) {
            KeyValueStore.putString(
                "KEY_CURRENT_USER",
                logi.user.toJson().toString()
            )
            KeyValueStore.putString(
                "KEY_CONNECTION_CONFIG",
                context.connectionConfig.toJson().toString()
            )
            KeyValueStore.putString(
                "KEY_CURRENT_APP_INFO",
                newAppInfo.toJson().toString()
            )
        }

        // Runs after the config has been updated, so it uses this login's connectedAt.
        saveConnectedAt(context.connectionConfig.connectedAt)
    }
}
