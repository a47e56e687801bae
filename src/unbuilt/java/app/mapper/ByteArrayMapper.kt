/*
 * Wraps the byte array in a ByteBuffer backed by that array; options unused.
 */
package app.mapper

import app.screen.IntroScreen
import java.nio.ByteBuffer

class ByteArrayMapper : Mapper<ByteArray, ByteBuffer> {

    override fun map(data: ByteArray, options: IntroScreen): ByteBuffer {
        return ByteBuffer.wrap(data)
    }
}
