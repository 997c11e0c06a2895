// Stand-in for the app's API server, which can't be had: a small in-memory HTTP server on
// 127.0.0.1. It keeps what it is given in [ServerStore] and answers the routes the app's start
// calls: the remote settings, the experiments turned on, the vacancies (filtered and paged, suitable for a resume or similar to
// a vacancy), the action cards, the applicant's activity, resumes and profile.
package server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class ApplicantServer(val store: ServerStore = ServerStore()) : AutoCloseable {

    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** Host and port of the running server, for the app's API host setting. */
    val host: String
        get() = "127.0.0.1:${http.address.port}"

    /** Base URL of the running server, ending with '/'. */
    val url: String
        get() = "http://$host/"

    init {
        http.createContext("/") { exchange ->
            exchange.use { handle(it) }
        }
    }

    fun start(): ApplicantServer = apply { http.start() }

    override fun close() = http.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        val query = parseQuery(exchange.requestURI.rawQuery)
        val method = exchange.requestMethod
        store.requests.add("$method $path")
        exchange.responseHeaders.add("X-Request-ID", UUID.randomUUID().toString())
        when {
            method == "GET" && path == "/app_settings" -> appSettings(exchange)
            method == "GET" && path == "/vacancies" -> vacancies(exchange, query)
            method == "GET" && path == "/action_cards" -> send(exchange, 200, actionCards())
            method == "POST" && path.startsWith("/action_cards/") && path.endsWith("/pingback") -> {
                val id = path.removePrefix("/action_cards/").removeSuffix("/pingback")
                if (store.pingback(id)) send(exchange, 204, null) else send(exchange, 404, error("not_found"))
            }
            method == "GET" && path == "/applicant/activity" -> send(exchange, 200, activity())
            method == "GET" && path == "/resumes/mine" -> send(exchange, 200, mineResumes())
            method == "GET" && path == "/profile" -> send(exchange, 200, profile(store.profile()))
            method == "PUT" && path == "/profile" -> updateProfile(exchange)
            method == "POST" && path == "/autologin" -> send(exchange, 200, buildJsonObject {
                put("key", store.newAutologinKey())
            })
            method == "GET" && path == "/experiments" -> send(exchange, 200, buildJsonObject {
                put("experiments", JsonArray(store.experiments().map(::JsonPrimitive)))
            })
            else -> send(exchange, 404, error("not_found"))
        }
    }

    private fun appSettings(exchange: HttpExchange) {
        val (settings, etag) = store.settings()
        if (exchange.requestHeaders.getFirst("If-None-Match") == etag) {
            exchange.responseHeaders.add("ETag", etag)
            send(exchange, 304, null)
            return
        }
        exchange.responseHeaders.add("ETag", etag)
        send(exchange, 200, buildJsonObject {
            put("settings", JsonObject(settings.mapValues { JsonPrimitive(it.value) }))
        })
    }

    private fun vacancies(exchange: HttpExchange, query: Map<String, String>) {
        val page = query["page"]?.toIntOrNull() ?: 0
        val perPage = query["per_page"]?.toIntOrNull() ?: DEFAULT_PER_PAGE
        if (page < 0 || perPage < 0) {
            send(exchange, 400, error("bad_argument"))
            return
        }
        val resumeId = query["resume_id"]
        val vacancyId = query["vacancy_id"]
        val like = when {
            resumeId != null -> store.resumeTitle(resumeId)
            vacancyId != null -> store.vacancyName(vacancyId)
            else -> ""
        }
        if (like == null) {
            send(exchange, 404, error("not_found"))
            return
        }
        val found = store.findVacancies(
            text = query["text"],
            areaId = query["area"],
            salary = query["salary"]?.toIntOrNull(),
            like = like.takeIf { resumeId != null || vacancyId != null },
            exceptId = vacancyId,
        )
        val pages = if (perPage == 0) 0 else (found.size + perPage - 1) / perPage
        val items = found.drop(page * perPage).take(perPage)
        send(exchange, 200, buildJsonObject {
            put("items", JsonArray(items.map { it.toJson() }))
            put("found", found.size)
            put("page", page)
            put("pages", pages)
            put("per_page", perPage)
            put("limit", perPage)
            put("offset", page * perPage)
        })
    }

    private fun actionCards() = buildJsonObject {
        put("items", JsonArray(store.actionCards().map { card ->
            buildJsonObject {
                put("id", card.id)
                put("type", card.type)
                put("title", card.title)
                card.counter?.let { put("counter", it) }
            }
        }))
    }

    private fun profile(fields: JsonObject) = buildJsonObject { put("profile", fields) }

    private fun updateProfile(exchange: HttpExchange) {
        val body = runCatching { Json.parseToJsonElement(exchange.requestBody.readBytes().decodeToString()).jsonObject }.getOrNull()
        val fields = body?.get("profile") as? JsonObject
        if (fields == null) {
            send(exchange, 400, error("bad_json_body"))
            return
        }
        send(exchange, 200, profile(store.updateProfile(fields)))
    }

    private fun mineResumes() = store.resumes().let { resumes ->
        buildJsonObject {
            put("found", resumes.size)
            put("items", JsonArray(resumes.map { it.toJson() }))
        }
    }

    private fun activity() = buildJsonObject {
        put("activity_value", store.activityValue)
    }

    private fun error(type: String) = buildJsonObject {
        put("errors", JsonArray(listOf(buildJsonObject { put("type", type) })))
    }

    private fun send(exchange: HttpExchange, code: Int, body: JsonObject?) {
        if (body == null) {
            exchange.sendResponseHeaders(code, -1)
            return
        }
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
            val key = pair.substringBefore('=')
            val value = pair.substringAfter('=', "")
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private companion object {
        const val DEFAULT_PER_PAGE = 20
    }
}
