/*
 * Lambda-friendly callback that delivers a nullable OpenChannel and a nullable exception.
 */
package app.chat.callback

import app.channel.OpenChannel
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface OpenChannelCallback {
    fun onResult(channel: OpenChannel?, e: SendbirdException?)
}
