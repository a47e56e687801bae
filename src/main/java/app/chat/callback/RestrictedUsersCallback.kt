/*
 * Lambda-friendly callback that delivers a nullable restricted-user list and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.RestrictedUser
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface RestrictedUsersCallback {
    fun onResult(users: List<RestrictedUser>?, e: SendbirdException?)
}
