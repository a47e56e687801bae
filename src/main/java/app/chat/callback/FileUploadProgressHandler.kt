/*
 * Works like FileSendProgressHandler, except that progress carries no request id.
 */
package app.chat.callback

import kotlin.jvm.JvmSuppressWildcards

@JvmSuppressWildcards
interface FileUploadProgressHandler: FileMessageCallback {
    fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}
