package uikit.facade

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.chat.callback.ChannelCallback
import app.chat.callback.ChannelHandlerBase
import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ErrorCallback
import app.chat.callback.SessionTokenHandler
import app.chat.callback.UserCallback
import app.chat.connection.ChatConnectionManager
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.user.User
import com.sendbird.android.user.query.ApplicationUserListQuery
import com.sendbird.android.user.query.BlockedUserListQuery
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.fragments.UIKitFragmentFactory

/**
 * Two addConnectionHandler overloads exist: this one takes only a UserCallback, and the one taking
 * an identifier is the one removeConnectionHandler undoes.
 */
interface UIKitFacade {
    fun setMentionChannelEnabled(enable: Boolean)
    fun setMaxMentionCount(maxMentionCount: Int)
    fun setFragmentFactory(factory: UIKitFragmentFactory)
    fun getChannelFragment(channelUrl: String, bundle: Bundle): Fragment
    fun setChannelListEnabled(enable: Boolean)
    fun getChannelListFragment(bundle: Bundle): Fragment
    fun observeConnectionState(handler: ChatConnectionManager)
    /** Resets the chat connection (the communities nav option calls it when the tab is left while connected). */
    fun reset(handler: ChatConnectionManager)
    fun addConnectionHandler(connectHandler: UserCallback)

    fun setupAdapter(adapter: SendbirdUIKitAdapter, context: Context)
    fun addConnectionHandler(identifier: String, handler: ConnectionEventHandler)
    /**
     * Takes the same identifier passed to the identifier-keyed addConnectionHandler.
     */
    fun removeConnectionHandler(identifier: String)
    fun addSessionHandler(sessionHandler: SessionTokenHandler)
    fun fetchChannel(channelUrl: String, callback: ChannelCallback)
    fun getCurrentUser(): User?
    fun getCurrentUserId(): String?
    fun addMessageHandler(identifier: String, handler: ChannelHandlerBase)
    fun joinChannel(channelUrl: String, handler: ErrorCallback?)
    fun createChannelListQuery(limit: Int): BlockedUserListQuery
    fun createUserListQuery(userIds: List<String>, limit: Int): ApplicationUserListQuery

    // Utils
    fun getDefaultChannelListParams(): GroupChannelListQuery
    /**
     * Reads the current user's data, so it can change per user and is not tied to
     * setMentionChannelEnabled.
     */
    fun isMentionChannelEnabled(): Boolean
    fun isAdminUser(user: User): Boolean

    // Other Api
    fun getUnreadChannelCount(context: Context): Long
    fun clearCachedMessages(channelUrl: String, handler: ErrorCallback?)
    fun maxUploadSizeBytes(): Long?
    /** Whether the chat connection may be interrupted when the app goes to the background (off while the member is
     *  sent to the camera, the photo viewer or the settings from a space). */
    var shouldInterruptChannelHandler: Boolean
}
