package stubs

import app.netflix.NetflixClient
import app.prime.PrimeClient
import app.provider2.DisneyClient

// Stands in for the three providers' web services at once: starts DisneyStandIn, NetflixStandIn and
// PrimeStandIn on loopback and points the app's clients at them through their base URL settings
// (the system properties multistream.disney.url, multistream.netflix.url, multistream.prime.url).
// Clients built after start() talk to the stand-ins; close() stops them and clears the settings.
class StandIns private constructor() : AutoCloseable {
    val disney = DisneyStandIn()
    val netflix = NetflixStandIn()
    val prime = PrimeStandIn()

    init {
        System.setProperty(DisneyClient.URL_PROPERTY, disney.url)
        System.setProperty(NetflixClient.URL_PROPERTY, netflix.url)
        System.setProperty(PrimeClient.URL_PROPERTY, prime.url)
    }

    override fun close() {
        listOf(DisneyClient.URL_PROPERTY, NetflixClient.URL_PROPERTY, PrimeClient.URL_PROPERTY)
            .forEach { System.clearProperty(it) }
        disney.close()
        netflix.close()
        prime.close()
    }

    companion object {
        @JvmStatic
        fun start(): StandIns = StandIns()
    }
}
