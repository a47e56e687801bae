/*
 * Adds progress counts with a request id to FileMessageCallback, so one object also receives
 * onResult.
 */
package app.chat.callback

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface FileSendProgressHandler: FileMessageCallback {
    fun onProgress(reqId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}
