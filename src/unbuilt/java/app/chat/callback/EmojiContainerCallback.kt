/*
 * Lambda-friendly callback that delivers a nullable EmojiContainer and a nullable exception.
 */
package app.chat.callback

import app.message2.EmojiContainer
import com.sendbird.android.exception.SendbirdException
import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
fun interface EmojiContainerCallback {
    fun onResult(emojiContainer: EmojiContainer?, e: SendbirdException?)
}
