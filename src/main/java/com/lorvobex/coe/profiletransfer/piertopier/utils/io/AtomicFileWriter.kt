package com.lorvobex.coe.profiletransfer.piertopier.utils.io

import java.io.File
import java.nio.charset.Charset

/** Writes a whole file so that a reader sees either the old or the new content. */
interface AtomicFileWriter {
    fun write(file: File, charset: Charset, content: String): Response

    sealed interface Response {
        object Success : Response
        object Fail : Response
    }
}
