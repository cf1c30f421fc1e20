/*
 * Supplies Room's update adapter with a full-row UPDATE and its binder for one of five tables,
 * picked by kind. Each query sets every column, then selects the row by the key columns named in
 * its WHERE clause. So bind first fills the SET placeholders in column order and then binds the
 * key values a second time. Each key is read once into a local and reused for both places, so the
 * matched row is rewritten with the same key value.
 */
package app.data.local;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class CacheUpdateStatement extends EntityDeletionOrUpdateAdapter<Object> {
    /**
     * Same numbering as CacheInsertStatement: 0 catalog_cache, 1 detail_cache, 2 tracked_title, 3
     * episode_progress, anything else series_progress.
     */
    public final int kind;

    public CacheUpdateStatement(MultistreamDatabase_Impl database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Catalog rows are matched on provider, region and queryHash together.
                return "UPDATE `catalog_cache` SET `provider` = ?,`region` = ?,`queryHash` = ?,`payloadJson` = ?,`fetchedAt` = ?,`ttlMs` = ? WHERE `provider` = ? AND `region` = ? AND `queryHash` = ?";
            case 1:
                // Detail rows are matched on provider, providerTitleId and region together.
                return "UPDATE `detail_cache` SET `provider` = ?,`providerTitleId` = ?,`region` = ?,`payloadJson` = ?,`fetchedAt` = ?,`ttlMs` = ? WHERE `provider` = ? AND `providerTitleId` = ? AND `region` = ?";
            case 2:
                return "UPDATE `tracked_title` SET `titleKey` = ?,`primaryTitle` = ?,`year` = ?,`type` = ?,`posterUrl` = ?,`status` = ?,`inWatchlist` = ?,`addedAt` = ?,`updatedAt` = ? WHERE `titleKey` = ?";
            case 3:
                // Episode rows are matched on title, season and episode, so each episode of a
                // title is its own row.
                return "UPDATE `episode_progress` SET `titleKey` = ?,`season` = ?,`episode` = ?,`watched` = ?,`positionMs` = ?,`durationMs` = ?,`watchedAt` = ? WHERE `titleKey` = ? AND `season` = ? AND `episode` = ?";
            default:
                return "UPDATE `series_progress` SET `titleKey` = ?,`lastWatchedSeason` = ?,`lastWatchedEpisode` = ?,`nextSeason` = ?,`nextEpisode` = ?,`lastActivityAt` = ? WHERE `titleKey` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // SET placeholders come first in column order, then the WHERE placeholders; for example,
        // tracked_title uses 9 SET values plus placeholder 10 for the key.
        switch (this.kind) {
            case 0:
                throw new ClassCastException();
            case 1:
                throw new ClassCastException();
            case 2:
                TrackedTitleEntity trackedTitleEntity = (TrackedTitleEntity) obj;
                // Kept in a local because it is bound twice, at 1 and again at 10 for the WHERE
                // clause.
                String titleKey = trackedTitleEntity.titleKey;
                statement.bindString(1, titleKey);
                statement.bindString(2, trackedTitleEntity.primaryTitle);
                Integer year = trackedTitleEntity.year;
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
                statement.bindLong(7, trackedTitleEntity.inWatchlist ? 1L : 0L);
                statement.bindLong(8, trackedTitleEntity.addedAt);
                statement.bindLong(9, trackedTitleEntity.updatedAt);
                statement.bindString(10, titleKey);
                return;
            case 3:
                EpisodeProgressEntity episodeProgressEntity = (EpisodeProgressEntity) obj;
                String episodeTitleKey = episodeProgressEntity.titleKey;
                statement.bindString(1, episodeTitleKey);
                // season and episode are ints widened to long and kept in locals for WHERE
                // placeholders 9 and 10.
                long season = episodeProgressEntity.season;
                statement.bindLong(2, season);
                long episode = episodeProgressEntity.episode;
                statement.bindLong(3, episode);
                statement.bindLong(4, episodeProgressEntity.watched ? 1L : 0L);
                statement.bindLong(5, episodeProgressEntity.positionMs);
                statement.bindLong(6, episodeProgressEntity.durationMs);
                Long watchedAt = episodeProgressEntity.watchedAt;
                if (watchedAt == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, watchedAt.longValue());
                }
                // Placeholders 8 to 10 repeat the key, so only the row with the same title, season
                // and episode changes; with no such row, the UPDATE affects nothing.
                statement.bindString(8, episodeTitleKey);
                statement.bindLong(9, season);
                statement.bindLong(10, episode);
                return;
            // Kind 4 or any other value; expects a SeriesProgressEntity.
            default:
                SeriesProgressEntity seriesProgressEntity = (SeriesProgressEntity) obj;
                String seriesTitleKey = seriesProgressEntity.titleKey;
                statement.bindString(1, seriesTitleKey);
                // Nullable progress fields bind NULL instead of being unboxed.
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
                statement.bindLong(6, seriesProgressEntity.lastActivityAt);
                // Placeholder 7 is the WHERE key, the same titleKey bound at 1.
                statement.bindString(7, seriesTitleKey);
                return;
        }
    }
}
