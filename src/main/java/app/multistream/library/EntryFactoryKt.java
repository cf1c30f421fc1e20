/*
 * Converts a TrackedTitleEntity into a LibraryEntry by parsing its key and mapping its type and
 * status strings to enum constants; the caller supplies next season and episode.
 */
package app.multistream.library;

import app.data.local.TrackedTitleEntity;
import it.ixtaria.multistream.core.data.db.WatchStatus;
import it.ixtaria.multistream.core.model.MediaType;
import it.ixtaria.multistream.core.model.TitleKey;

public abstract class EntryFactoryKt {
    public static final LibraryEntry createLibraryEntry(TrackedTitleEntity entity, Integer nextSeason, Integer nextEpisode) {
        // valueOf throws IllegalArgumentException unless the stored string exactly matches a
        // constant name.
        return new LibraryEntry(TitleKey.Companion.parse(entity.titleKey), entity.primaryTitle, entity.year, MediaType.valueOf(entity.type), entity.posterUrl, WatchStatus.valueOf(entity.status), entity.inWatchlist, nextSeason, nextEpisode);
    }
}
