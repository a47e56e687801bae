/*
 * Reads lines from the source until it reaches an empty one, adds each line to a builder and
 * returns the builder's result. A budget of 262144 bytes is passed to each read and shrinks by the
 * length of each line.
 */
package app.http.headers

import Ih.g_2
import sh.t_2

internal class HeaderReader(val source: g_2) {
    private var bytesRemaining = 256 * 1024L

    fun readHeaders(): t_2 {
        val headerLines = t_2.a_2()
        while (true) {
            val line = readLine()
            if (line.isEmpty()) break
            headerLines.b(line)
        }
        return headerLines.d()
    }

    fun readLine(): String {
        val line = source.o(bytesRemaining)
        bytesRemaining -= line.length
        return line
    }

    companion object HeaderReaderCompanion {
    }
}
