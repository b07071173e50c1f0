// Backend replacement: the HTTP server (JDK HttpServer on 127.0.0.1) and router that answer the app's
// Retrofit interfaces (app/api) from the in-memory Store; JSON helpers; `main` runs it standalone.
package stubs.backend

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okio.Buffer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.LocalDate
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** Starts and stops the server; [store] holds its state, which tests may seed and read. */
object Backend {
    val store = Store()
    private var server: HttpServer? = null
    private var pool: ExecutorService? = null

    /** Binds 127.0.0.1:[port] (0 = any free port) and gives the base URL, e.g. http://127.0.0.1:PORT/. */
    @Synchronized
    fun start(port: Int = 0): String {
        if (server != null) return store.baseUrl
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0)
        pool = Executors.newCachedThreadPool { Thread(it, "backend").apply { isDaemon = true } }
        s.executor = pool
        s.createContext("/") { Router.handle(it, store) }
        s.start()
        server = s
        store.baseUrl = "http://127.0.0.1:${s.address.port}/"
        return store.baseUrl
    }

    @Synchronized
    fun stop() {
        server?.stop(0)
        pool?.shutdownNow()
        server = null
    }
}

/** Runs the backend alone: `java -cp ... stubs.backend.BackendKt [port]` (default 8080). */
fun main(args: Array<String>) {
    println("Backend listening at " + Backend.start(args.firstOrNull()?.toInt() ?: 8080))
}

typealias J = Map<String, Any?>

class HttpError(val status: Int, val body: Any?) : RuntimeException("HTTP $status")

fun fail(status: Int, message: String): Nothing =
    throw HttpError(status, mapOf("statusCode" to status, "statusMessage" to message))

fun bad(message: String): Nothing = fail(400, message)

class Res(val status: Int = 200, val body: Any? = null, val headers: Map<String, String> = emptyMap(),
          val raw: ByteArray? = null, val type: String = "application/json; charset=utf-8")

class Part(val name: String, val filename: String?, val type: String?, val bytes: ByteArray)

class Req(val method: String, val params: Map<String, String>, val query: Map<String, List<String>>,
          val body: ByteArray, val contentType: String?) {
    var user: User? = null
    val me: User get() = user ?: fail(401, "Not signed in")
    fun q(name: String) = query[name]?.firstOrNull()
    fun p(name: String) = params.getValue(name)
    fun id(name: String) = p(name).toIntOrNull() ?: fail(404, "Not found: ${p(name)}")
    val json: J by lazy {
        if (body.isEmpty()) emptyMap() else
            (runCatching { Json.any.fromJson(String(body)) }.getOrNull() as? Map<*, *>)
                ?.mapKeys { it.key.toString() } ?: bad("Body is not a JSON object")
    }
    val isMultipart get() = contentType?.startsWith("multipart/") == true
    val parts: List<Part> by lazy {
        val boundary = contentType?.toMediaTypeOrNull()?.parameter("boundary") ?: bad("Not a multipart body")
        val out = mutableListOf<Part>()
        MultipartReader(Buffer().write(body), boundary).use { r ->
            while (true) {
                val part = r.nextPart() ?: break
                val cd = part.headers["Content-Disposition"].orEmpty()
                fun attr(a: String) = Regex("""\b$a="([^"]*)"""").find(cd)?.groupValues?.get(1)
                out += Part(attr("name").orEmpty(), attr("filename"), part.headers["Content-Type"], part.body.readByteArray())
            }
        }
        out
    }
    /** The named file part, else the first part that carries a file name. */
    fun file(name: String) = parts.find { it.name == name } ?: parts.find { it.filename != null }
}

object Json {
    val any = Moshi.Builder().build().adapter(Any::class.java)

    /** Turns Instants, dates and whole doubles into what the app's adapters read. */
    fun norm(v: Any?): Any? = when (v) {
        is Map<*, *> -> v.entries.associate { it.key.toString() to norm(it.value) }
        is Iterable<*> -> v.map { norm(it) }
        is Instant -> v.toString()
        is LocalDate -> v.toString()
        is Double -> if (v % 1.0 == 0.0 && Math.abs(v) < 1e15) v.toLong() else v
        is Float -> norm(v.toDouble())
        else -> v
    }

    fun write(v: Any?): String = any.toJson(norm(v))
}

fun J.s(k: String): String? = when (val v = this[k]) {
    null -> null
    is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
    else -> v.toString()
}
fun J.i(k: String): Int? = when (val v = this[k]) { is Number -> v.toInt(); is String -> v.toIntOrNull(); else -> null }
fun J.d(k: String): Double? = when (val v = this[k]) { is Number -> v.toDouble(); is String -> v.toDoubleOrNull(); else -> null }
fun J.b(k: String): Boolean? = when (val v = this[k]) { is Boolean -> v; is String -> v.toBooleanStrictOrNull(); else -> null }
@Suppress("UNCHECKED_CAST") fun J.m(k: String): J? = this[k] as? J
fun J.l(k: String): List<Any?>? = this[k] as? List<Any?>
@Suppress("UNCHECKED_CAST") fun J.maps(k: String): List<J> = l(k)?.filterIsInstance<Map<*, *>>()?.map { it as J } ?: emptyList()
fun J.strs(k: String): List<String>? = l(k)?.mapNotNull { it?.let { x -> if (x is Double && x % 1.0 == 0.0) x.toLong().toString() else x.toString() } }
/** An instant as the app writes it (ISO-8601), or a date, or epoch milliseconds. */
fun J.t(k: String): Instant? = when (val v = this[k]) {
    is Number -> Instant.ofEpochMilli(v.toLong())
    is String -> runCatching { Instant.parse(v) }.recoverCatching { java.time.OffsetDateTime.parse(v).toInstant() }
        .recoverCatching { LocalDate.parse(v).atStartOfDay(java.time.ZoneOffset.UTC).toInstant() }.getOrNull()
    else -> null
}

class Route(val method: String, val segs: List<String>, val noAuth: Boolean, val h: Store.(Req) -> Any?) {
    fun match(path: List<String>): Map<String, String>? {
        if (path.size != segs.size) return null
        val out = HashMap<String, String>()
        for ((a, b) in segs.zip(path)) {
            if (a.startsWith("{")) out[a.trim('{', '}')] = b else if (a != b) return null
        }
        return out
    }
}

/** Every endpoint, matched by method and path (trailing slashes optional); handlers run one at a time. */
object Router {
    val routes = mutableListOf<Route>()

    fun route(method: String, path: String, noAuth: Boolean = false, h: Store.(Req) -> Any?) {
        routes += Route(method, path.split('/').filter { it.isNotEmpty() }, noAuth, h)
    }
    fun get(path: String, noAuth: Boolean = false, h: Store.(Req) -> Any?) = route("GET", path, noAuth, h)
    fun post(path: String, noAuth: Boolean = false, h: Store.(Req) -> Any?) = route("POST", path, noAuth, h)
    fun put(path: String, h: Store.(Req) -> Any?) = route("PUT", path, false, h)
    fun patch(path: String, h: Store.(Req) -> Any?) = route("PATCH", path, false, h)
    fun delete(path: String, h: Store.(Req) -> Any?) = route("DELETE", path, false, h)

    init {
        userRoutes()
        plantRoutes()
        communityRoutes()
    }

    private fun decode(s: String) = URLDecoder.decode(s.replace("+", "%2B"), Charsets.UTF_8)

    fun handle(x: HttpExchange, store: Store) {
        val res = try {
            val path = x.requestURI.rawPath.split('/').filter { it.isNotEmpty() }.map(::decode)
            val query = x.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
                .map { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }
                .groupBy({ decode(it.first) }, { it.second })
            val found = routes.mapNotNull { r -> r.match(path)?.let { r to it } }
            if (found.isEmpty()) fail(404, "No such endpoint: ${x.requestURI.path}")
            val (route, params) = found.find { it.first.method == x.requestMethod } ?: fail(405, "Method not allowed")
            val req = Req(x.requestMethod, params, query, x.requestBody.readBytes(), x.requestHeaders.getFirst("Content-Type"))
            synchronized(store) {
                store.requests += "${x.requestMethod} ${x.requestURI}"
                if (!route.noAuth) {
                    val token = x.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                    req.user = store.userForToken(token) ?: fail(401, "Invalid or missing token")
                }
                when (val out = route.h(store, req)) {
                    is Res -> out
                    null, Unit -> Res(204)
                    else -> Res(200, out)
                }
            }
        } catch (e: HttpError) {
            Res(e.status, e.body)
        } catch (e: Exception) {
            Res(500, mapOf("statusCode" to 500, "statusMessage" to e.toString()))
        }
        val bytes = res.raw ?: res.body?.let { Json.write(it).toByteArray() }
        res.headers.forEach { (k, v) -> x.responseHeaders.add(k, v) }
        if (bytes != null) x.responseHeaders.add("Content-Type", res.type)
        x.sendResponseHeaders(res.status, if (bytes == null || bytes.isEmpty()) -1 else bytes.size.toLong())
        bytes?.let { x.responseBody.write(it) }
        x.close()
    }
}
