/*
 * Implements UIKitFacade by handing calls to the SendbirdChat and SendbirdUIKit singletons, so it
 * keeps no state of its own and every instance shares the SDKs' global state. A few methods add
 * logic. isAdminUser and isMentionChannelEnabled read user metadata through the private companion
 * keys, and setMentionChannelEnabled skips redundant writes. getDefaultChannelListParams fixes the
 * channel filters, and reset and observeConnectionState disconnect through a
 * ChatConnectionManager. setupAdapter has to run before the UIKit-based calls are used.
 */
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
import app.message.params.ApplicationUserListQueryParams
import app.message.params.BlockedUserListQueryParams
import com.sendbird.android.SendbirdChat
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.params.ChannelTypeFilter
import com.sendbird.android.params.GroupChannelListQueryParams
import com.sendbird.android.params.MemberStateFilter
import com.sendbird.android.user.User
import com.sendbird.android.user.query.ApplicationUserListQuery
import com.sendbird.android.user.query.BlockedUserListQuery
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.fragments.UIKitFragmentFactory
import com.sendbird.uikit.model.UserMentionConfig

/**
 * The internal constructor means instances can only be created inside this module.
 */
class UIKitFacadeImpl internal constructor() : UIKitFacade {

    // region Companion
    companion object {
        /**
         * Matched ignoring case, so "Admin" or "ADMIN" stored under verifiedKey both mark an
         * admin.
         */
        private const val verifiedAdminValue = "admin"
        private const val verifiedKey = "verified"
        private const val mentionChannelKey = "mention_channel"
        /**
         * Compared with plain ==, so only this exact string turns mention-channel on; "01" or " 1"
         * does not.
         */
        private const val mentionChannelValue = "1"
    }
    // endregion companion

    override fun setMentionChannelEnabled(
        enable: Boolean,
    ) {
        // Writes only when the wanted value differs from the SDK's current one, so repeating the
        // same value makes no call.
        if (SendbirdChat.isMentionChannelEnabled != enable)
            SendbirdChat.setMentionChannelEnabled(enable)
    }

    /**
     * A missing key or a non-String value becomes null through as?, and the elvis turns that into
     * false. For example, "admin" gives true and "administrator" gives false.
     */
    override fun isAdminUser(user: User): Boolean =
        (user.metaData[verifiedKey] as? String)
            ?.equals(verifiedAdminValue, ignoreCase = true) ?: false

    /**
     * Returns a query rather than params. It lists the current user's group channels, keeps empty
     * ones, takes super channels only and covers all member states.
     */
    override fun getDefaultChannelListParams(): GroupChannelListQuery =
        GroupChannel.createMyGroupChannelListQuery(
            GroupChannelListQueryParams(
                includeEmpty = true,
                channelTypeFilter = ChannelTypeFilter.SUPER_CHANNEL_ONLY,
                memberStateFilter = MemberStateFilter.ALL,
            ),
        )


    override fun getCurrentUser(): User? = SendbirdChat.currentUser

    override fun addSessionHandler(sessionHandler: SessionTokenHandler) {
        SendbirdChat.setSessionHandler(sessionHandler)
    }

    override fun joinChannel(
        channelUrl: String,
        handler: ErrorCallback?,
    ) {
        SendbirdChat.joinChannel(channelUrl, handler)
    }

    override fun isMentionChannelEnabled(): Boolean {
        // Read from the current user's metadata, not from the SDK flag that
        // setMentionChannelEnabled writes, so the two are independent. No current user or a
        // missing key gives false.
        return getCurrentUser()?.metaData?.get(mentionChannelKey) == mentionChannelValue
    }

    override fun getCurrentUserId(): String? = SendbirdChat.currentUser?.userId

    override fun setMaxMentionCount(maxMentionCount: Int) {
        // Builds a fresh config on each call, so other mention settings fall back to the builder's
        // defaults instead of keeping earlier values.
        val model = UserMentionConfig
            .Builder()
            .setMaxMentionCount(maxMentionCount)
            .build()
        SendbirdUIKit.setUserMentionConfig(model)
    }

    override fun getChannelListFragment(bundle: Bundle): Fragment {
        // Uses whatever factory UIKit holds at call time, so setFragmentFactory must run first for
        // a custom factory to take effect.
        return SendbirdUIKit.getFragmentFactory().newChannelListFragment(bundle)
    }

    override fun removeConnectionHandler(identifier: String) {
        SendbirdChat.removeChannelHandler(identifier)
    }

    override fun setupAdapter(adapter: SendbirdUIKitAdapter, context: Context) {
        // The other UIKit calls in this class, such as connect, disconnect and the fragment
        // factory, rely on this init having run first.
        SendbirdUIKit.init(adapter, context)
    }

    override fun addConnectionHandler(identifier: String, handler: ConnectionEventHandler) {
        SendbirdChat.addConnectionHandler(identifier, handler)
    }

    override fun createUserListQuery(userIds: List<String>, limit: Int): ApplicationUserListQuery {
        // Limits the query to the given userIds, with up to limit users per page.
        return SendbirdChat.createApplicationUserListQuery(
            ApplicationUserListQueryParams(
                userIds,
                limit = limit,
            ),
        )
    }

    override fun fetchChannel(
        channelUrl: String,
        callback: ChannelCallback,
    ) {
        // The result arrives asynchronously through callback, not as a return value.
        GroupChannel.getChannel(channelUrl, callback)
    }

    override fun setFragmentFactory(factory: UIKitFragmentFactory) {
        SendbirdUIKit.setUIKitFragmentFactory(factory)
    }

    override fun getChannelFragment(channelUrl: String, bundle: Bundle): Fragment {
        return SendbirdUIKit.getFragmentFactory().newChannelFragment(channelUrl, bundle)
    }

    override fun setChannelListEnabled(enable: Boolean) {
        SendbirdUIKit.setChannelListEnabled(enable)
    }

    override fun addConnectionHandler(connectHandler: UserCallback) {
        // Starts a UIKit connect and hands the outcome to connectHandler.
        SendbirdUIKit.connect(connectHandler)
    }

    override fun addMessageHandler(identifier: String, handler: ChannelHandlerBase) {
        SendbirdChat.addChannelHandler(identifier, handler)
    }

    override fun createChannelListQuery(limit: Int): BlockedUserListQuery {
        return SendbirdChat.createBlockedUserListQuery(
            BlockedUserListQueryParams(
                limit = limit,
            ),
        )
    }

    override fun observeConnectionState(handler: ChatConnectionManager) {
        // Reads a single snapshot of the state rather than observing it. When the state is true,
        // the manager is passed to disconnect as its handler; when it is false, nothing happens.
        handler.userConnectionState.value.let { status ->
            if (status) {
                SendbirdUIKit.disconnect(handler)
            }
        }
    }

    override fun reset(handler: ChatConnectionManager) {
        SendbirdUIKit.disconnect(handler)
        // Runs right after the disconnect request is issued, without waiting for the disconnect
        // callback.
        handler.reset()
    }

    override fun getUnreadChannelCount(
        context: Context,
    ): Long {
        return SendbirdChat.getCachedDataSize(context)
    }

    override fun clearCachedMessages(channelUrl: String, handler: ErrorCallback?) {
        SendbirdChat.clearCachedMessages(channelUrl, handler)
    }

    override fun maxUploadSizeBytes(): Long? = SendbirdChat.uploadSizeLimit

    /**
     * Reads and writes straight through to the SDK's autoBackgroundDetection with no local copy,
     * so a value set elsewhere is seen here too.
     */
    override var shouldInterruptChannelHandler: Boolean
        get() = SendbirdChat.autoBackgroundDetection
        set(value) { SendbirdChat.autoBackgroundDetection = value }
}
