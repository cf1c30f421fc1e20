package app.multistream.episodes

import it.ixtaria.multistream.core.model.EpisodeCoord
import it.ixtaria.multistream.core.model.Season

/** Walks a series' episodes in order: by season, then by episode. */
object EpisodeNavigation {
    /** The episode after [last], the first episode when [last] is null, or null after the last one. */
    fun nextEpisode(last: EpisodeCoord?, seasons: List<Season>): EpisodeCoord? =
        seasons.flatMap { season -> season.episodes.map { EpisodeCoord(it.seasonNumber, it.episodeNumber) } }
            .sortedWith(compareBy({ it.season }, { it.episode }))
            .firstOrNull { last == null || it.season > last.season || (it.season == last.season && it.episode > last.episode) }
}
