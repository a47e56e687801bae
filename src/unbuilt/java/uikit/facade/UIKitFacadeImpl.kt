package uikit.facade

import query.ChannelListQuery
import query.UserListQuery
import adapter.ChannelAdapter
import Sh.n4_2
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.channel.ChannelTypeFilter
import app.channel.query.ChannelListParams
import app.chat.callback.ChannelCallback
import app.chat.callback.ChannelHandlerBase
import app.chat.callback.ConnectionEventHandler
import app.chat.callback.ErrorCallback
import app.chat.callback.SessionTokenHandler
import app.chat.callback.UserCallback
import app.chat.connection.ChatConnectionManager
import app.message.params.a_2
import app.message.params.f_2
import app.message.params.ChannelListQueryParams
import chat.main.p_2
import app.channel.C_2
import app.channel.query.e_2
import app.res.ids.UIKitManager
import com.sendbird.android.user.User

class UIKitFacadeImpl internal constructor() : UIKitFacade {

    // region Companion
    companion object {
        /**
         * Admin check: the "verified" entry must be a String equal to "admin", ignoring case.
         */
        private const val verifiedAdminValue = "admin"
        private const val verifiedKey = "verified"
        private const val mentionChannelKey = "mention_channel"
        private const val mentionChannelValue = "1"
    }
    // endregion companion

    override fun setMentionChannelEnabled(
        enable: Boolean,
    ) {
        // Calls h0 only when M() differs from the requested value, so repeated calls with the same
        // flag do nothing.
        if (p_2.M() != enable)
            p_2.h0(enable)
    }

    /**
     * A missing "verified" entry or a non-String value gives false rather than throwing.
     */
    override fun isAdminUser(user: User): Boolean =
        (user.d()[verifiedKey] as? String)
            ?.equals(verifiedAdminValue, ignoreCase = true) ?: false

    /**
     * Defaults: empty channels are included, only super channels are listed, and every member
     * state is kept.
     */
    override fun getDefaultChannelListParams(): ChannelListParams =
        C_2.Y.f(
            ChannelListQueryParams(
                showEmpty = true,
                channelTypeFilter = ChannelTypeFilter.SUPER_CHANNEL_ONLY,
                memberStateFilter = e_2.ALL,
            ),
        )


    override fun getCurrentUser(): User? = p_2.Q()

    override fun addSessionHandler(sessionHandler: SessionTokenHandler) {
        p_2.j0(sessionHandler)
    }

    override fun joinChannel(
        channelUrl: String,
        handler: ErrorCallback?,
    ) {
        p_2.r(channelUrl, handler)
    }

    override fun isMentionChannelEnabled(): Boolean {
        // Only the exact string "1" counts, case-sensitive. With no current user or no key the
        // result is false.
        return getCurrentUser()?.d()?.get(mentionChannelKey) == mentionChannelValue
    }

    override fun getCurrentUserId(): Long? = p_2.L()?.userId

    override fun setMaxMentionCount(maxMentionCount: Int) {
        // Only the mention limit is set before building. Each call replaces the whole mention
        // config.
        val model = com.sendbird.uikit.model.p_2
            .b_2()
            .b(maxMentionCount)
            .a()
        UIKitManager.setMentionConfig(model)
    }

    override fun getChannelListFragment(bundle: Bundle): Fragment {
        val fragment = UIKitManager.getFragmentFactory().newChannelListFragment(bundle)
        return fragment
    }

    override fun removeConnectionHandler(identifier: String) {
        p_2.d0(identifier)
    }

    override fun setupAdapter(adapter: ChannelAdapter, context: Context) {
        UIKitManager.init(adapter, context)
    }

    override fun addConnectionHandler(identifier: String, handler: ConnectionEventHandler) {
        p_2.n(identifier, handler)
    }

    override fun createUserListQuery(userIds: List<String>, limit: Int): UserListQuery {
        return p_2.w(
            a_2(
                userIds,
                limit = limit,
            ),
        )
    }

    override fun fetchChannel(
        channelUrl: String,
        callback: ChannelCallback,
    ) {
        C_2.Y.g(channelUrl, callback)
    }

    override fun setFragmentFactory(factory: n4_2) {
        UIKitManager.setFragmentFactory(factory)
    }

    override fun getChannelFragment(channelUrl: String, bundle: Bundle): Fragment {
        val fragment = UIKitManager.getFragmentFactory().newChannelFragment(channelUrl, bundle)
        return fragment
    }

    override fun setChannelListEnabled(enable: Boolean) {
        UIKitManager.setChannelListEnabled(enable)
    }

    /**
     * This overload connects through UIKitManager and keeps no identifier, so
     * removeConnectionHandler cannot detach it.
     */
    override fun addConnectionHandler(connectHandler: UserCallback) {
        UIKitManager.connect(connectHandler)
    }

    override fun addMessageHandler(identifier: String, handler: ChannelHandlerBase) {
        p_2.m(identifier, handler)
    }

    override fun createChannelListQuery(limit: Int): ChannelListQuery {
        return p_2.y(
            f_2(
                limit = limit,
            ),
        )
    }

    override fun observeConnectionState(handler: ChatConnectionManager) {
        // Reads the state once. UIKitManager.register runs only if it is true now, and later
        // changes to true are not observed here.
        handler.connectionState().value.let { status ->
            if (status) {
                UIKitManager.register(handler)
            }
        }
    }

    override fun getUnreadChannelCount(
        context: Context,
    ): Long {
        val size = p_2.O(context)
        return size
    }
}
