/*
 * Receives a message load twice, once from the cache and once from the API, each list paired with
 * a nullable exception.
 */
package app.chat.callback

import com.sendbird.android.message.BaseMessage
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface CachedMessagesCallback {
    fun onResult(apiResultList: MutableList<BaseMessage>?, e: SendbirdException?)

    fun onCachedResult(cachedList: MutableList<BaseMessage>?, e: SendbirdException?)
}
