package stubs

import com.sun.net.httpserver.HttpExchange
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

// Stands in for Netflix's web service. Besides the shared catalogue API (StandInService), whose
// calls carry "X-Session: <session>" and get 401 without a session the service opened:
//   GET  /login        the web login form; POST /login (email, password) sets the NetflixId cookie
//   POST /api/session  with the NetflixId cookie: {"session"}; without it: 401 {"error"}
class NetflixStandIn : StandInService(TITLES, PROFILES) {
    private val cookies = ConcurrentHashMap.newKeySet<String>()
    private val sessions = ConcurrentHashMap.newKeySet<String>()

    override fun signedIn(exchange: HttpExchange): Boolean = exchange.requestHeaders.getFirst("X-Session") in sessions

    override fun serveOwn(exchange: HttpExchange): Boolean {
        when (exchange.requestURI.path) {
            "/login" -> webLogin(exchange, EMAIL, PASSWORD, "NetflixId", cookies)
            "/" -> send(exchange, 200, "text/html", "<p>Netflix stand-in</p>")
            "/api/session" -> if (cookies(exchange)["NetflixId"] !in cookies) {
                failure(exchange, 401, "Sign in first")
            } else {
                val session = UUID.randomUUID().toString()
                sessions += session
                send(exchange, 200, "application/json", buildJsonObject { put("session", session) }.toString())
            }
            else -> return false
        }
        return true
    }

    companion object {
        const val EMAIL = "viewer@example.com"
        const val PASSWORD = "popcorn"

        private val PROFILES = listOf(StandInProfile("sam", "Sam", 18), StandInProfile("robin", "Robin", 12))

        private val TITLES = listOf(
            StandInTitle(
                "n-201", "Cold Orbit", "SERIES", 2020, "SUBSCRIPTION", listOf("US", "GB", "IT", "DE"),
                rating = 16, imdb = "tt9200201", tmdbTv = 920201,
                seasons = listOf(
                    season(1, "Launch", "Drift", "Blackout"),
                    season(2, "Thaw", "Relay", "Landfall"),
                    season(3, "Homecoming"),
                ),
            ),
            StandInTitle(
                "n-202", "Harbor Lights", "MOVIE", 2019, "SUBSCRIPTION", listOf("IT", "DE"),
                imdb = "tt9100102", tmdbMovie = 910102,
            ),
            StandInTitle(
                "n-203", "Paper Moons", "SERIES", 2022, "SUBSCRIPTION", listOf("US"),
                seasons = listOf(season(1, "Fold", "Crease")),
            ),
            StandInTitle(
                "n-204", "Starfall Academy: The Movie", "MOVIE", 2024, "SUBSCRIPTION", listOf("US", "GB"),
                rating = 7, imdb = "tt9200204", tmdbMovie = 920204,
            ),
        )
    }
}
