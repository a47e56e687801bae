// Stand-in for the Sendbird UIKit (com.sendbird.uikit.SendbirdUIKit, not served): set-up of the chat SDK from the
// app's adapter, connection of its user, fragment factory and mention settings.
package com.sendbird.uikit

import android.content.Context
import app.chat.callback.ReconnectHandler
import app.chat.callback.UserCallback
import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter
import com.sendbird.uikit.fragments.UIKitFragmentFactory
import com.sendbird.uikit.model.UserMentionConfig

object SendbirdUIKit {
    private var adapter: SendbirdUIKitAdapter? = null
    private var fragmentFactory: UIKitFragmentFactory = UIKitFragmentFactory()

    var userMentionConfig: UserMentionConfig = UserMentionConfig.Builder().build()
        private set
    var isChannelListEnabled: Boolean = false
        private set

    @JvmStatic
    fun init(adapter: SendbirdUIKitAdapter, context: Context) {
        this.adapter = adapter
        SendbirdChat.init(adapter.getAppId(), context.applicationContext, adapter.getInitResultHandler())
    }

    /** Connects the adapter's user with the adapter's access token. */
    @JvmStatic
    fun connect(handler: UserCallback?) {
        val adapter = adapter
        if (adapter == null) {
            SendbirdChat.runOnUi { handler?.onResult(null, SendbirdException("SendbirdUIKit hasn't been initialized.", 800100)) }
            return
        }
        val userInfo = adapter.getUserInfo()
        SendbirdChat.connect(userInfo.getUserId(), adapter.getAccessToken()) { user, e ->
            if (user != null && e == null) {
                // Nickname and profile URL are set here only on the returned user object and only
                // when empty, whereas the UIKit updates the current user's info on the server when
                // the adapter's values differ.
                if (user.nickname.isEmpty()) user.nickname = userInfo.getNickname()
                if (user.profileUrl.isEmpty()) user.profileUrl = userInfo.getProfileUrl()
            }
            handler?.onResult(user, e)
        }
    }

    @JvmStatic
    fun disconnect(handler: ReconnectHandler?) = SendbirdChat.disconnect(handler)

    @JvmStatic
    fun getCurrentUserId(): String? = SendbirdChat.currentUser?.userId

    private var useUserMention = false

    /** Whether messages show mentions of users (off unless the app turns it on). */
    @JvmStatic
    fun isUsingUserMention(): Boolean = useUserMention

    @JvmStatic
    fun setUseUserMention(use: Boolean) { useUserMention = use }

    @JvmStatic
    fun setUserMentionConfig(config: UserMentionConfig) { userMentionConfig = config }

    @JvmStatic
    fun getFragmentFactory(): UIKitFragmentFactory = fragmentFactory

    @JvmStatic
    fun setUIKitFragmentFactory(factory: UIKitFragmentFactory) { fragmentFactory = factory }

    @JvmStatic
    fun setChannelListEnabled(enabled: Boolean) { isChannelListEnabled = enabled }
}
