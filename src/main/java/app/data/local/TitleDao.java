package app.data.local;

import androidx.room.EntityUpsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

/**
 * The title DAO: the upsert adapters of tracked_title, episode_progress and series_progress (an
 * insert, then an update of the same row when the insert hits its primary key) and the status and
 * watchlist updates of tracked_title, for the tasks and queries of this package.
 */
public final class TitleDao {
    public final RoomDatabase database;
    public final EntityUpsertionAdapter<Object> titleWriter;
    public final EntityUpsertionAdapter<Object> episodeProgressWriter;
    public final EntityUpsertionAdapter<Object> seriesProgressWriter;
    public final SharedSQLiteStatement setStatusStatement;
    public final SharedSQLiteStatement watchlistStatement;

    public TitleDao(MultistreamDatabase_Impl database) {
        this.database = database;
        this.titleWriter = new EntityUpsertionAdapter<>(new CacheInsertStatement(database, 2), new CacheUpdateStatement(database, 2));
        this.episodeProgressWriter = new EntityUpsertionAdapter<>(new CacheInsertStatement(database, 3), new CacheUpdateStatement(database, 3));
        this.seriesProgressWriter = new EntityUpsertionAdapter<>(new CacheInsertStatement(database, 4), new CacheUpdateStatement(database, 4));
        this.setStatusStatement = new CacheMaintenanceStatement(database, 5);
        this.watchlistStatement = new CacheMaintenanceStatement(database, 4);
    }
}
