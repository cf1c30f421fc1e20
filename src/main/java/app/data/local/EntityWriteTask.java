/*
 * Writes one entity in its own transaction as a Callable. The kind chooses which writer on
 * TitleDao is used and which cast is applied to the stored entity. Upsert runs between
 * beginTransaction and endTransaction, and only a completed upsert reaches
 * setTransactionSuccessful. So a failing write is rolled back.
 */
package app.data.local;

import kotlin.Unit;

import androidx.room.EntityUpsertionAdapter;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase;
import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.concurrent.Callable;

public final class EntityWriteTask implements Callable {
    public final TitleDao dao;
    public final Object entity;
    /**
     * 0 writes a TrackedTitleEntity, 1 an EpisodeProgressEntity, and any other value a
     * SeriesProgressEntity; the entity passed must match, or the cast throws.
     */
    public final int kind;

    public EntityWriteTask(TitleDao titleDao, Object obj, int kind) {
        this.kind = kind;
        this.dao = titleDao;
        this.entity = obj;
    }

    @Override
    public final Object call() {
        TitleDao titleDao = this.dao;
        Object obj = this.entity;
        switch (this.kind) {
            case 0:
                MultistreamDatabase titleDatabase = (MultistreamDatabase_Impl) titleDao.database;
                titleDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) titleDao.titleWriter).upsert((TrackedTitleEntity) obj);
                    titleDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Always ends the transaction; a throw from the cast or upsert skips the
                    // success mark, so the write is rolled back.
                    titleDatabase.endTransaction();
                }
            case 1:
                MultistreamDatabase episodeDatabase = (MultistreamDatabase_Impl) titleDao.database;
                episodeDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) titleDao.episodeProgressWriter).upsert((EpisodeProgressEntity) obj);
                    episodeDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    episodeDatabase.endTransaction();
                }
            // Covers kind 2 and any other unlisted value.
            default:
                MultistreamDatabase seriesDatabase = (MultistreamDatabase_Impl) titleDao.database;
                seriesDatabase.beginTransaction();
                try {
                    ((EntityUpsertionAdapter) titleDao.seriesProgressWriter).upsert((SeriesProgressEntity) obj);
                    seriesDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    seriesDatabase.endTransaction();
                }
        }
    }
}
