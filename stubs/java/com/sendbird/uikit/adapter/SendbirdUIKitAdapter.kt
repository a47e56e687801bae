// Stand-in for the Sendbird UIKit (com.sendbird.uikit.adapter, not served): what the app hands the UIKit at set-up.
package com.sendbird.uikit.adapter

import app.chat.callback.ConnectionStatusHandler
import com.sendbird.uikit.interfaces.UserInfo

interface SendbirdUIKitAdapter {
    fun getAppId(): String
    fun getAccessToken(): String?
    fun getUserInfo(): UserInfo
    fun getInitResultHandler(): ConnectionStatusHandler
}
