/*
 * Callback that is given a User, or null, and can be written as a lambda.
 */
package com.aa.swipe.communities.utils

import com.sendbird.android.user.User

fun interface UserCallback {
    fun onUserReceived(user: User?)
}
