/*
 * Lambda-friendly callback that delivers a nullable member list and a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.Member
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface MembersCallback {
    fun onResult(members: List<Member>?, e: SendbirdException?)
}
