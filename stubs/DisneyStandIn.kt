/*
 * Answers POST /api/login and /api/refresh itself and returns false for every other request,
 * leaving it to StandInService. Each issued token is a random UUID kept in an in-memory set, and
 * signedIn accepts a bearer header only if its token is in that set. Refresh reuses the given
 * refresh token. expireTokens empties the access set but not the refresh set, so the refresh path
 * can be triggered and counted in refreshes.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

// Stands in for Disney+'s web service. Besides the shared catalogue API (StandInService), whose
// calls carry "Authorization: Bearer <token>" and get 401 for a missing, unknown or expired token:
//   POST /api/login   {"email", "password"}  {"token", "refreshToken"}, or 401 {"error"} for a wrong pair
//   POST /api/refresh {"refreshToken"}       {"token", "refreshToken"}, or 401 {"error"} for an unknown one
class DisneyStandIn : StandInService(TITLES, PROFILES) {
    private val tokens = ConcurrentHashMap.newKeySet<String>()
    private val refreshTokens = ConcurrentHashMap.newKeySet<String>()

    /** How many tokens the refresh call has issued. */
    val refreshes = AtomicInteger()

    /** Lets every token issued so far expire; the refresh tokens stay good. */
    fun expireTokens() = tokens.clear()

    override fun signedIn(exchange: HttpExchange): Boolean =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ") in tokens

    override fun serveOwn(exchange: HttpExchange): Boolean {
        val path = exchange.requestURI.path
        if (exchange.requestMethod != "POST" || (path != "/api/login" && path != "/api/refresh")) return false
        val fields = Json.parseToJsonElement(body(exchange)).jsonObject.mapValues { it.value.jsonPrimitive.content }
        if (path == "/api/login") {
            if (fields["email"] != EMAIL || fields["password"] != PASSWORD) {
                failure(exchange, 401, "Wrong email or password")
            } else {
                val refreshToken = UUID.randomUUID().toString()
                refreshTokens += refreshToken
                issue(exchange, refreshToken)
            }
        } else {
            val refreshToken = fields["refreshToken"]
            if (refreshToken == null || refreshToken !in refreshTokens) {
                failure(exchange, 401, "Refresh token not recognised")
            } else {
                refreshes.incrementAndGet()
                issue(exchange, refreshToken)
            }
        }
        return true
    }

    private fun issue(exchange: HttpExchange, refreshToken: String) {
        val token = UUID.randomUUID().toString()
        tokens += token
        send(exchange, 200, "application/json", buildJsonObject {
            put("token", token)
            put("refreshToken", refreshToken)
        }.toString())
    }

    companion object {
        const val EMAIL = "viewer@example.com"
        const val PASSWORD = "popcorn"

        private val PROFILES = listOf(StandInProfile("alex", "Alex", 18), StandInProfile("kids", "Kids", 6))

        private val TITLES = listOf(
            StandInTitle(
                "d-101", "Starfall Academy", "SERIES", 2021, "SUBSCRIPTION", listOf("US", "GB", "IT", "DE"),
                rating = 7, imdb = "tt9100101", tmdbTv = 910101, link = "disneyplus://play/d-101",
                seasons = listOf(season(1, "First Light", "The Long Night", "Signal"), season(2, "Return", "Orbit")),
            ),
            StandInTitle(
                "d-102", "Harbor Lights", "MOVIE", 2019, "SUBSCRIPTION", listOf("US", "GB"),
                imdb = "tt9100102", tmdbMovie = 910102,
            ),
            StandInTitle(
                "d-103", "The Clockwork Garden", "MOVIE", 2023, "SUBSCRIPTION", listOf("US", "IT", "DE"),
                rating = 12, imdb = "tt9100103", tmdbMovie = 910103,
            ),
            StandInTitle(
                "d-104", "Deep Blue Rangers", "SERIES", 2018, "SUBSCRIPTION", listOf("GB", "IT"),
                seasons = listOf(season(1, "Dive", "Current")),
            ),
        )
    }
}
