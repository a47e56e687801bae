/*
 * Stand-in for the app's backend server (not available): a small HTTP server on localhost with
 * in-memory state computed from the requests. Each area registers its endpoints in its own class
 * (AuthEndpoints, ConfigEndpoints, ...); to add an area, write a class with a register(Backend)
 * that calls route(...) and add it to [Backend.areas]. The app reaches it through NetworkConfig's
 * base URL setting (system property "swipe.backend.url").
 */
package backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** Thrown by a handler to answer with [code] and an error body. */
class HttpError(val code: Int, message: String, val errorCode: String? = null) : RuntimeException(message)

/** What a handler returns: a status code and a JSON-able body (maps, lists, strings, numbers). */
class Reply(val code: Int = 200, val body: Any? = null, val contentType: String = "application/json", val bytes: ByteArray? = null)

/** One request as the handlers see it. */
class Call(
    val backend: Backend,
    val method: String,
    val path: String,
    val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    val headers: Map<String, String>,
    val bodyText: String,
) {
    fun query(name: String): String? = query[name]?.firstOrNull()

    fun header(name: String): String? = headers[name.lowercase()]

    /** The request body parsed as a JSON object (empty when there is none). */
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?> by lazy {
        if (bodyText.isBlank()) emptyMap() else (backend.parse(bodyText) as? Map<String, Any?>) ?: emptyMap()
    }

    /** The request body parsed as any JSON value. */
    val jsonValue: Any? by lazy { if (bodyText.isBlank()) null else backend.parse(bodyText) }

    /** The bearer of the Authorization header, or 401. */
    fun requireUser(): Accounts.Account = backend.accounts.byToken(header("Authorization"))
        ?: throw HttpError(401, "Unauthorized", "UNAUTHORIZED")
}

class Backend {
    val moshi: Moshi = Moshi.Builder().build()
    private val jsonAdapter = moshi.adapter(Any::class.java)
    private class Route(val method: String, val segments: List<String>, val handler: (Call) -> Reply)
    private val routes = mutableListOf<Route>()
    private var server: HttpServer? = null

    val accounts = Accounts()

    /** The real-time notification service (its own port: [RtnSocket.url]). */
    val rtn = RtnSocket(this)

    /** Every area of the backend; each registers its routes. */
    val areas: List<Any> = listOf<Any>(
        AuthEndpoints(this).also { it.register() },
        ConfigEndpoints(this).also { it.register() },
        AbTestEndpoints(this).also { it.register() },
        MigrationEndpoints(this).also { it.register() },
        SwipeEndpoints(this).also { it.register() },
        NotificationSettingsEndpoints(this).also { it.register() },
        AnalyticsEndpoints(this).also { it.register() },
        CommunitiesEndpoints(this).also { it.register() },
        LegalConsentEndpoints(this).also { it.register() },
        OnboardingEndpoints(this).also { it.register() },
        PremiumEndpoints(this).also { it.register() },
        ProfileSelfEndpoints(this).also { it.register() },
        PierToPierEndpoints(this).also { it.register() },
        NotesEndpoints(this).also { it.register() },
        PortalsEndpoints(this).also { it.register() },
        CountsEndpoints(this).also { it.register() },
    )

    /** Base URL without a trailing slash, e.g. http://localhost:40123. */
    val url: String get() = "http://localhost:${server?.address?.port ?: error("backend not started")}"

    /** Adds a route; path segments written {name} match any one segment. */
    fun route(method: String, path: String, handler: (Call) -> Reply) {
        routes += Route(method.uppercase(), split(path), handler)
    }

    fun parse(text: String): Any? = jsonAdapter.fromJson(text)

    fun toJson(value: Any?): String = jsonAdapter.serializeNulls().toJson(value)

    /** Starts on a free port (or [port]) of the loopback address and returns this. */
    fun start(port: Int = 0): Backend {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        s.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend").apply { isDaemon = true } }
        s.createContext("/") { handle(it) }
        s.start()
        server = s
        rtn.start()
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
        rtn.stop()
    }

    private fun split(path: String) = path.substringBefore('?').trim('/').split('/').filter { it.isNotEmpty() }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            dispatch(exchange)
        } catch (e: HttpError) {
            Reply(e.code, mapOf("errorCode" to e.errorCode, "message" to e.message))
        } catch (e: Exception) {
            Reply(500, mapOf("message" to (e.message ?: e.toString())))
        }
        val bytes = reply.bytes ?: if (reply.body == null) ByteArray(0) else toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun dispatch(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val segments = split(exchange.requestURI.rawPath).map { URLDecoder.decode(it, "UTF-8") }
        for (route in routes) {
            if (route.method != method || route.segments.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = route.segments.indices.all { i ->
                val want = route.segments[i]
                if (want.startsWith("{") && want.endsWith("}")) {
                    params[want.trim('{', '}')] = segments[i]
                    true
                } else {
                    want.equals(segments[i], ignoreCase = true)
                }
            }
            if (!matches) continue
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.map {
                URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
            }.groupBy({ it.first }, { it.second })
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() }
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            return route.handler(Call(this, method, segments.joinToString("/", "/"), params, query, headers, body))
        }
        throw HttpError(404, "No route for $method ${exchange.requestURI.path}")
    }
}

/** Start command entry: runs the backend until the process ends and prints its URL. */
fun main(args: Array<String>) {
    val backend = Backend().start(args.firstOrNull()?.toIntOrNull() ?: 0)
    println(backend.url)
    println(backend.rtn.url)
    Thread.currentThread().join()
}
