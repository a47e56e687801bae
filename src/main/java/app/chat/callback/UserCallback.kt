/*
 * Lambda-friendly callback that delivers a nullable user and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface UserCallback {
    fun onResult(user: User?, e: SendbirdException?)
}
