/*
 * Supplies Room's insertion adapter with an INSERT statement and a binder for one of five tables,
 * picked by an integer kind. createQuery gives the SQL text with one placeholder per column. bind
 * fills those placeholders from an entity in exactly the column order of that SQL. Room runs bind
 * on the compiled query for each entity it inserts, so the two switches must agree on kind and on
 * column order.
 */
package app.data.local;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

public final class CacheInsertStatement extends EntityInsertionAdapter<Object> {
    /**
     * Selects the table: 0 catalog_cache, 1 detail_cache, 2 tracked_title, 3 episode_progress, any
     * other value series_progress. The same value drives both createQuery and bind.
     */
    public final int kind;

    public CacheInsertStatement(MultistreamDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT INTO `catalog_cache` (`provider`,`region`,`queryHash`,`payloadJson`,`fetchedAt`,`ttlMs`) VALUES (?,?,?,?,?,?)";
            case 1:
                return "INSERT INTO `detail_cache` (`provider`,`providerTitleId`,`region`,`payloadJson`,`fetchedAt`,`ttlMs`) VALUES (?,?,?,?,?,?)";
            case 2:
                return "INSERT INTO `tracked_title` (`titleKey`,`primaryTitle`,`year`,`type`,`posterUrl`,`status`,`inWatchlist`,`addedAt`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 3:
                return "INSERT INTO `episode_progress` (`titleKey`,`season`,`episode`,`watched`,`positionMs`,`durationMs`,`watchedAt`) VALUES (?,?,?,?,?,?,?)";
            default:
                return "INSERT INTO `series_progress` (`titleKey`,`lastWatchedSeason`,`lastWatchedEpisode`,`nextSeason`,`nextEpisode`,`lastActivityAt`) VALUES (?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Placeholders are 1-based and follow the column list of the matching createQuery text.
        switch (this.kind) {
            case 0:
                throw new ClassCastException();
            case 1:
                throw new ClassCastException();
            case 2:
                // The cast throws ClassCastException if the object passed is not the entity for
                // kind 2.
                TrackedTitleEntity trackedTitleEntity = (TrackedTitleEntity) obj;
                statement.bindString(1, trackedTitleEntity.titleKey);
                statement.bindString(2, trackedTitleEntity.primaryTitle);
                Integer year = trackedTitleEntity.year;
                // year is nullable, so a null binds SQL NULL instead of being unboxed; for
                // example, year 2020 binds the long 2020 to placeholder 3.
                if (year == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, year.intValue());
                }
                statement.bindString(4, trackedTitleEntity.type);
                String posterUrl = trackedTitleEntity.posterUrl;
                if (posterUrl == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, posterUrl);
                }
                statement.bindString(6, trackedTitleEntity.status);
                // Booleans are stored as integers: true becomes 1, false 0.
                statement.bindLong(7, trackedTitleEntity.inWatchlist ? 1L : 0L);
                statement.bindLong(8, trackedTitleEntity.addedAt);
                statement.bindLong(9, trackedTitleEntity.updatedAt);
                return;
            case 3:
                EpisodeProgressEntity episodeProgressEntity = (EpisodeProgressEntity) obj;
                statement.bindString(1, episodeProgressEntity.titleKey);
                statement.bindLong(2, episodeProgressEntity.season);
                statement.bindLong(3, episodeProgressEntity.episode);
                statement.bindLong(4, episodeProgressEntity.watched ? 1L : 0L);
                statement.bindLong(5, episodeProgressEntity.positionMs);
                statement.bindLong(6, episodeProgressEntity.durationMs);
                // A null watchedAt binds SQL NULL to placeholder 7 instead of being unboxed.
                Long watchedAt = episodeProgressEntity.watchedAt;
                if (watchedAt == null) {
                    statement.bindNull(7);
                    return;
                } else {
                    statement.bindLong(7, watchedAt.longValue());
                    return;
                }
            // Kind 4 and any unlisted value land here and expect a SeriesProgressEntity.
            default:
                SeriesProgressEntity seriesProgressEntity = (SeriesProgressEntity) obj;
                statement.bindString(1, seriesProgressEntity.titleKey);
                // Each of the four nullable progress fields binds NULL on its own, so a row can
                // hold a last-watched position with no next episode.
                Integer lastWatchedSeason = seriesProgressEntity.lastWatchedSeason;
                if (lastWatchedSeason == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindLong(2, lastWatchedSeason.intValue());
                }
                Integer lastWatchedEpisode = seriesProgressEntity.lastWatchedEpisode;
                if (lastWatchedEpisode == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindLong(3, lastWatchedEpisode.intValue());
                }
                Integer nextSeason = seriesProgressEntity.nextSeason;
                if (nextSeason == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindLong(4, nextSeason.intValue());
                }
                Integer nextEpisode = seriesProgressEntity.nextEpisode;
                if (nextEpisode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, nextEpisode.intValue());
                }
                // lastActivityAt is a primitive long, so placeholder 6 always gets a value.
                statement.bindLong(6, seriesProgressEntity.lastActivityAt);
                return;
        }
    }
}
