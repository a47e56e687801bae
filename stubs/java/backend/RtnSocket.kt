/*
 * Stand-in backend (see Backend.kt): the real-time notification (RTN) service. A web socket listener
 * on its own loopback port (the JDK's HTTP server can't hand a connection over to a web socket):
 * the app connects as a member (Authorization header: the member's token; a wrong one is refused
 * with 401), and [push] sends that member's open connections one notification each, a JSON text
 * frame ({"type": "Match" | "Message" | "Interest" | "LikedYou", "userId": the other member, ...}).
 * The socket answers pings and closes when the app closes it.
 */
package backend

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class RtnSocket(private val backend: Backend) {
    private var server: ServerSocket? = null
    private val open = ConcurrentHashMap<String, CopyOnWriteArrayList<Socket>>()

    /** How many connections were refused (no valid token). */
    val refused = java.util.concurrent.atomic.AtomicInteger()

    /** The service's URL (the app's NetworkConfig RTN URL setting, system property "swipe.rtn.url"). */
    val url: String get() = "http://localhost:${server?.localPort ?: error("RTN service not started")}/rtn"

    /** The members with an open connection now. */
    fun connected(userId: String): Boolean = open[userId].orEmpty().isNotEmpty()

    fun start(): RtnSocket {
        val s = ServerSocket(0, 50, InetAddress.getLoopbackAddress())
        server = s
        Thread({
            while (!s.isClosed) {
                val socket = runCatching { s.accept() }.getOrNull() ?: break
                Thread({ serve(socket) }, "backend-rtn").apply { isDaemon = true }.start()
            }
        }, "backend-rtn").apply { isDaemon = true }.start()
        return this
    }

    fun stop() {
        server?.close()
        server = null
        open.values.flatten().forEach { runCatching { it.close() } }
        open.clear()
    }

    /** Sends [event] to every open connection of [userId]; returns how many got it. */
    fun push(userId: String, event: Map<String, Any?>): Int {
        val text = backend.toJson(event).toByteArray()
        return open[userId].orEmpty().count { socket -> runCatching { send(socket, 0x1, text) }.isSuccess }
    }

    private fun serve(socket: Socket) {
        socket.use {
            val input = DataInputStream(socket.getInputStream().buffered())
            val lines = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
            val headers = lines.drop(1).associate { it.substringBefore(':').trim().lowercase() to it.substringAfter(':').trim() }
            val key = headers["sec-websocket-key"]
            val member = backend.accounts.byToken(headers["authorization"])
            val out = socket.getOutputStream()
            if (key == null || member == null) {
                val status = if (key == null) "400 Bad Request" else "401 Unauthorized"
                refused.incrementAndGet()
                out.write("HTTP/1.1 $status\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".toByteArray())
                out.flush()
                return
            }
            val accept = Base64.getEncoder().encodeToString(
                MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray())
            )
            out.write("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray())
            out.flush()
            val mine = open.getOrPut(member.userId) { CopyOnWriteArrayList() }.apply { add(socket) }
            try {
                // The app's frames (masked): answer pings, stop at a close.
                while (true) {
                    val first = input.readUnsignedByte()
                    val second = input.readUnsignedByte()
                    var length = (second and 0x7f).toLong()
                    if (length == 126L) length = input.readUnsignedShort().toLong() else if (length == 127L) length = input.readLong()
                    val mask = ByteArray(4).also { if (second and 0x80 != 0) input.readFully(it) }
                    val payload = ByteArray(length.toInt()).also { input.readFully(it) }
                    for (i in payload.indices) payload[i] = (payload[i].toInt() xor mask[i % 4].toInt()).toByte()
                    when (first and 0x0f) {
                        0x8 -> { send(socket, 0x8, payload.take(2).toByteArray()); break }
                        0x9 -> send(socket, 0xA, payload)
                    }
                }
            } catch (e: java.io.IOException) {
                // The connection dropped.
            } finally {
                mine.remove(socket)
            }
        }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val c = input.read()
            if (c < 0) return if (line.isEmpty()) null else line.toString()
            if (c == '\n'.code) return line.toString().trimEnd('\r')
            line.append(c.toChar())
        }
    }

    /** One unmasked frame from the server: FIN + [opcode], then the length and [payload]. */
    private fun send(socket: Socket, opcode: Int, payload: ByteArray) {
        val out: OutputStream = socket.getOutputStream()
        synchronized(socket) {
            out.write(0x80 or opcode)
            when {
                payload.size < 126 -> out.write(payload.size)
                payload.size < 65536 -> { out.write(126); out.write(payload.size shr 8); out.write(payload.size and 0xff) }
                else -> { out.write(127); for (i in 7 downTo 0) out.write((payload.size.toLong() shr (8 * i)).toInt() and 0xff) }
            }
            out.write(payload)
            out.flush()
        }
    }
}
