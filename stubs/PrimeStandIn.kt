package stubs

import com.sun.net.httpserver.HttpExchange
import java.util.concurrent.ConcurrentHashMap

// Stands in for Prime Video's web service. Besides the shared catalogue API (StandInService), whose
// calls carry the at-main cookie and get 401 without one the service set:
//   GET /   the web login form; POST / (email, password) sets the at-main cookie
class PrimeStandIn : StandInService(TITLES, PROFILES) {
    private val cookies = ConcurrentHashMap.newKeySet<String>()

    override fun signedIn(exchange: HttpExchange): Boolean = cookies(exchange)["at-main"] in cookies

    override fun serveOwn(exchange: HttpExchange): Boolean {
        if (exchange.requestURI.path != "/") return false
        webLogin(exchange, EMAIL, PASSWORD, "at-main", cookies)
        return true
    }

    companion object {
        const val EMAIL = "viewer@example.com"
        const val PASSWORD = "popcorn"

        private val PROFILES = listOf(StandInProfile("main", "Main", 18))

        private val TITLES = listOf(
            StandInTitle(
                "p-301", "The Clockwork Garden", "MOVIE", 2023, "RENT", listOf("US", "GB", "IT", "DE"),
                rating = 12, imdb = "tt9100103", tmdbMovie = 910103,
            ),
            StandInTitle(
                "p-302", "Cold Orbit", "SERIES", 2020, "BUY", listOf("US", "GB"),
                rating = 16, imdb = "tt9200201", tmdbTv = 920201,
                seasons = listOf(season(1, "Launch", "Drift", "Blackout")),
            ),
            StandInTitle("p-303", "Night Market", "MOVIE", 2021, "FREE_ADS", listOf("US", "IT")),
            StandInTitle(
                "p-304", "Harbor Lights", "MOVIE", 2019, "RENT", listOf("US", "DE"),
                imdb = "tt9100102", tmdbMovie = 910102,
            ),
        )
    }
}
