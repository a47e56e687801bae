/*
 * Lambda-friendly callback that delivers a nullable user list and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface UsersCallback {
    fun onResult(users: List<User>?, e: SendbirdException?)
}
