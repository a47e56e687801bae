// Stand-in for the Sendbird UIKit (com.sendbird.uikit.interfaces, not served): the user the UIKit connects.
package com.sendbird.uikit.interfaces

interface UserInfo {
    fun getUserId(): String
    fun getNickname(): String
    fun getProfileUrl(): String
}
