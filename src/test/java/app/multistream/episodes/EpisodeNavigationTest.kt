/*
 * Checks EpisodeNavigation.nextEpisode on a season list given out of order. Its result only fits a
 * walk in ascending season and episode order, where a null current episode gives the first one.
 * The last episode, or an empty list, gives null.
 */
package app.multistream.episodes

import it.ixtaria.multistream.core.model.Episode
import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Season
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EpisodeNavigationTest {
    /**
     * Each episode carries its season's number, so the coordinates match the Season they sit in.
     */
    private fun season(number: Int, vararg episodes: Int) = Season(number, episodes.map { Episode(number, it, "E$it", null, null, 0) })

    // Listed out of order: season 2 first, season 1's episodes reversed.
    private val seasons = listOf(season(2, 1), season(1, 2, 1))

    @Test
    fun theNextEpisodeFollowsWithinASeasonThenAcrossSeasons() {
        assertEquals(EpisodeCoord(1, 2), EpisodeNavigation.nextEpisode(EpisodeCoord(1, 1), seasons))
        // (1, 2) is the last of season 1, so the next step crosses to season 2's first episode,
        // even though season 2 comes first in the list.
        assertEquals(EpisodeCoord(2, 1), EpisodeNavigation.nextEpisode(EpisodeCoord(1, 2), seasons))
    }

    @Test
    fun noneWatchedGivesTheFirstEpisodeAndTheLastGivesNone() {
        assertEquals(EpisodeCoord(1, 1), EpisodeNavigation.nextEpisode(null, seasons))
        assertNull(EpisodeNavigation.nextEpisode(EpisodeCoord(2, 1), seasons))
        assertNull(EpisodeNavigation.nextEpisode(null, emptyList()))
    }
}
