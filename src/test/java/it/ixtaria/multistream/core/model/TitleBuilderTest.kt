/*
 * Tests that TitleBuilder.buildTitle merges search hits from several providers into one Title, and
 * checks the defaults of UnifiedSearchResult.
 */
package it.ixtaria.multistream.core.model

import org.junit.Assert.assertEquals
import org.junit.Test

class TitleBuilderTest {
    private fun hit(provider: ProviderId, id: String, year: Int?, poster: String?, imdb: String?) = UnifiedSearchResult(
        provider, ProviderRef(provider, id, null, Region("US")), "Dark", MediaType.SERIES, year, poster,
        AvailabilityType.SUBSCRIPTION, ExternalIds(imdb, null, null),
    )

    @Test
    fun groupsHitsInPreferredOrderKeepingOneAvailabilityPerProvider() {
        // Netflix gives two hits: n1 has a poster but no year, and n2 has the year 2018. Disney
        // gives one hit with the year 2017 and an IMDb id.
        val results = listOf(
            hit(ProviderId.NETFLIX, "n1", null, "netflix.jpg", null),
            hit(ProviderId.DISNEY, "d1", 2017, null, "tt5753856"),
            hit(ProviderId.NETFLIX, "n2", 2018, null, null),
        )
        val title = TitleBuilder.buildTitle(results, listOf(ProviderId.DISNEY, ProviderId.NETFLIX))

        // The key comes from the only hit with an IMDb id. The year is Disney's 2017 rather than
        // Netflix's 2018, and DISNEY comes first in the preference list. The poster is Netflix's
        // because no other hit has one.
        assertEquals(TitleKey.External("", "tt5753856"), title.key)
        assertEquals(2017, title.year)
        assertEquals("netflix.jpg", title.posterUrl)
        // Each provider keeps one availability: Netflix keeps n1, its first hit, and drops n2. The
        // order follows the hits, not the preference list.
        assertEquals(
            listOf(ProviderId.NETFLIX to "n1", ProviderId.DISNEY to "d1"),
            title.availabilities.map { (it as Availability).let { a -> a.provider to a.ref.providerTitleId } },
        )
    }

    @Test
    fun aHitBuiltWithItsDefaultsLeftOutHasNoYearAndAnUnknownAvailability() {
        val hit = UnifiedSearchResult(
            ProviderId.PRIME, ProviderRef(ProviderId.PRIME, "p1", null, Region("US")), "Dark", MediaType.SERIES, 2017, null, null, 16 or 64,
        )

        assertEquals(null to AvailabilityType.UNKNOWN, hit.year to hit.availabilityType)
    }
}
