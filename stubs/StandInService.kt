package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID

// Stands in for no provider by itself: the part the three stand-ins (DisneyStandIn, NetflixStandIn,
// PrimeStandIn) share. A JDK HttpServer on 127.0.0.1 with a port of its own choosing serves one
// provider's catalogue API from that provider's own data, to the account that is signed in:
//   GET /api/search?q=&region=            {"titles": [title]}  titles in the region whose name holds q
//   GET /api/catalog?profile=&region=     {"titles": [title]}  titles in the region the profile may watch
//   GET /api/titles/{id}/profiles         {"profiles": [profile]}  the profiles that may watch the title
//   GET /api/titles/{id}/seasons?region=  {"seasons": [{number, episodes: [{number, title, runtime}]}]}
// A title is {id, title, type, year, availability, regions, rating, imdb, tmdbMovie, tmdbTv, link}.
// Failures answer {"error": text}: 401 when no one is signed in, 404 for an unknown title or profile.

/** One title of a stand-in's catalogue; [rating] is the youngest age it is shown to. */
@Serializable
class StandInTitle(
    val id: String,
    val title: String,
    val type: String,
    val year: Int,
    val availability: String,
    val regions: List<String>,
    val rating: Int = 0,
    val imdb: String? = null,
    val tmdbMovie: Long? = null,
    val tmdbTv: Long? = null,
    val link: String? = null,
    @Transient val seasons: List<StandInSeason> = emptyList(),
)

/** A viewer profile; [maturity] is the highest title rating it may watch. */
@Serializable
class StandInProfile(val id: String, val name: String, val maturity: Int)

@Serializable
class StandInSeason(val number: Int, val episodes: List<StandInEpisode>)

@Serializable
class StandInEpisode(val number: Int, val title: String, val runtime: Int)

/** A season whose episodes are named by [titles], in order. */
fun season(number: Int, vararg titles: String) =
    StandInSeason(number, titles.mapIndexed { index, title -> StandInEpisode(index + 1, title, 45) })

@Serializable
private class Titles(val titles: List<StandInTitle>)

@Serializable
private class Profiles(val profiles: List<StandInProfile>)

@Serializable
private class Seasons(val seasons: List<StandInSeason>)

abstract class StandInService(
    private val titles: List<StandInTitle>,
    private val profiles: List<StandInProfile>,
) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The base URL to point the provider's client at. */
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        server.createContext("/") { exchange -> serve(exchange) }
        server.start()
    }

    override fun close() = server.stop(0)

    /** Whether the request carries a sign-in the service issued and still honours. */
    protected abstract fun signedIn(exchange: HttpExchange): Boolean

    /** Answers the provider's own paths (its sign-in); false leaves the request to the catalogue API. */
    protected abstract fun serveOwn(exchange: HttpExchange): Boolean

    private fun serve(exchange: HttpExchange) {
        try {
            if (serveOwn(exchange)) return
            val path = exchange.requestURI.path.trim('/').split('/')
            val query = form(exchange.requestURI.rawQuery)
            val region = query["region"]
            when {
                path.firstOrNull() != "api" -> failure(exchange, 404, "No such page")
                !signedIn(exchange) -> failure(exchange, 401, "Sign in first")
                path == listOf("api", "search") -> {
                    val words = query["q"].orEmpty().trim()
                    json(exchange, 200, Titles.serializer(), Titles(titles.filter {
                        words.isNotEmpty() && it.title.contains(words, ignoreCase = true) && region in it.regions
                    }))
                }
                path == listOf("api", "catalog") -> {
                    val profile = profiles.find { it.id == query["profile"] }
                        ?: return failure(exchange, 404, "No such profile")
                    json(exchange, 200, Titles.serializer(), Titles(titles.filter {
                        region in it.regions && it.rating <= profile.maturity
                    }))
                }
                path.size == 4 && path[1] == "titles" -> {
                    val title = titles.find { it.id == path[2] } ?: return failure(exchange, 404, "No such title")
                    when (path[3]) {
                        "profiles" -> json(exchange, 200, Profiles.serializer(), Profiles(profiles.filter {
                            it.maturity >= title.rating
                        }))
                        "seasons" -> if (region != null && region !in title.regions) {
                            failure(exchange, 404, "Not available in $region")
                        } else {
                            json(exchange, 200, Seasons.serializer(), Seasons(title.seasons))
                        }
                        else -> failure(exchange, 404, "No such page")
                    }
                }
                else -> failure(exchange, 404, "No such page")
            }
        } finally {
            exchange.close()
        }
    }

    protected fun <T> json(exchange: HttpExchange, status: Int, serializer: kotlinx.serialization.KSerializer<T>, value: T) =
        send(exchange, status, "application/json", Json.encodeToString(serializer, value))

    protected fun failure(exchange: HttpExchange, status: Int, message: String) =
        send(exchange, status, "application/json", buildJsonObject { put("error", message) }.toString())

    protected fun send(exchange: HttpExchange, status: Int, contentType: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.set("Content-Type", contentType)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    protected fun body(exchange: HttpExchange): String = exchange.requestBody.use { it.readBytes().decodeToString() }

    /** The cookies the request sends, by name. */
    protected fun cookies(exchange: HttpExchange): Map<String, String> =
        exchange.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
            .map { it.trim().split('=', limit = 2) }
            .filter { it.size == 2 }
            .associate { it[0] to it[1] }

    /**
     * A web login page: GET shows a form, POST checks its email and password against the
     * account and, when they match, sets the cookie [cookieName] to a new value kept in [issued].
     */
    protected fun webLogin(
        exchange: HttpExchange,
        email: String,
        password: String,
        cookieName: String,
        issued: MutableSet<String>,
    ) {
        if (exchange.requestMethod != "POST") {
            val signedIn = cookies(exchange)[cookieName] in issued
            return send(exchange, 200, "text/html", if (signedIn) "<p>Signed in</p>" else LOGIN_FORM)
        }
        val fields = form(body(exchange))
        if (fields["email"] != email || fields["password"] != password) {
            return send(exchange, 401, "text/html", "<p>Wrong email or password</p>$LOGIN_FORM")
        }
        val value = UUID.randomUUID().toString()
        issued += value
        exchange.responseHeaders.add("Set-Cookie", "$cookieName=$value; Path=/")
        exchange.responseHeaders.add("Location", "/")
        exchange.sendResponseHeaders(302, -1)
    }

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val (name, value) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }

    private companion object {
        const val LOGIN_FORM = "<form method=\"post\"><input name=\"email\" type=\"email\">" +
            "<input name=\"password\" type=\"password\"><button>Sign in</button></form>"
    }
}
