/*
 * Reads title and episode-progress rows through Room and maps them into entity objects, with kind
 * choosing both the mapping and the shape of the result. A caller builds one instance from a
 * TitleDao, a RoomSQLiteQuery and a kind, then runs call(). Each branch of call() opens a cursor
 * on the DAO's database, looks up the column positions by name once, and reads rows into
 * TrackedTitleEntity, EpisodeProgressEntity or ContinueWatchingRow objects. Every branch closes
 * its cursor in a finally block. Releasing the query is split between call() and finalize() by
 * kind, so the two switches must stay in step when kinds are added or moved.
 */
package app.data.local;

import android.database.Cursor;

import androidx.room.util.DBUtil;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import l1.d_2;

import androidx.room.RoomSQLiteQuery;

/**
 * Runs one of the title DAO queries, chosen by {@code kind}, and maps the cursor rows.
 */
public class DatabaseQuery implements Callable<Object> {

    /**
     * The query passed to DBUtil.query in every branch of call(); for each kind from 0 to 6,
     * exactly one of call() or finalize() calls release() on it.
     */
    public final RoomSQLiteQuery query;

    /**
     * The DAO whose own database field is cast to MultistreamDatabase_Impl before each query, so
     * that field must hold that type or the cast throws ClassCastException.
     */
    public final TitleDao database;

    /**
     * Selects the branch in both call() and finalize(): 0 to 5 have their own cases in call(),
     * while 6 and any other value reach its default branch and produce continue-watching rows.
     */
    public final int kind;

    /**
     * The arguments are stored without checks; the int becomes kind, so a value outside 0 to 6 is
     * accepted and falls to the default branch of both switches.
     */
    public DatabaseQuery(TitleDao dao, RoomSQLiteQuery sqlQuery, int i) {
        this.kind = i;
        this.database = dao;
        this.query = sqlQuery;
    }

    // Kinds 0 and 3 release the query at the end of call(); the others release it here.
    @Override
    public void finalize() throws Throwable {
        // The listed kinds release the query and return without calling super.finalize(); every
        // other value only calls super.finalize(), which keeps kinds 0 and 3 from releasing a
        // query that call() already released.
        switch (kind) {
            case 1:
                query.release();
                break;
            case 2:
                query.release();
                break;
            case 4:
                query.release();
                break;
            case 5:
                query.release();
                break;
            case 6:
                query.release();
                break;
            default:
                super.finalize();
                break;
        }
    }

    /**
     * The runtime type of the result depends on kind: a TrackedTitleEntity or null for 0 and 1, an
     * ArrayList of EpisodeProgressEntity for 2, an EpisodeProgressEntity or null for 3, an
     * ArrayList of TrackedTitleEntity for 4 and 5, and an ArrayList of ContinueWatchingRow
     * otherwise, so callers must cast to match the kind they built. Exceptions from the query or
     * the mapping propagate after the finally blocks run.
     */
    @Override
    public final Object call() {
        switch (kind) {
            case 0: {
                Object row = null;
                // The false and null arguments ask Room for a cursor with no copying and no
                // cancellation signal; the cursor is opened before the try, so a failure here
                // leaves no cursor to close.
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    // Each position is looked up once, before any row is read, and the same
                    // positions are reused for every row.
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int primaryTitleIndex = d_2.o(cursor, "primaryTitle");
                    int yearIndex = d_2.o(cursor, "year");
                    int typeIndex = d_2.o(cursor, "type");
                    int posterUrlIndex = d_2.o(cursor, "posterUrl");
                    int statusIndex = d_2.o(cursor, "status");
                    int inWatchlistIndex = d_2.o(cursor, "inWatchlist");
                    int addedAtIndex = d_2.o(cursor, "addedAt");
                    int updatedAtIndex = d_2.o(cursor, "updatedAt");
                    // moveToFirst() returns false on an empty result, which leaves row null; when
                    // the query returns several rows, only the first is mapped and the rest are
                    // ignored.
                    if (cursor.moveToFirst()) {
                        // Only year and posterUrl are checked for SQL NULL and become null;
                        // inWatchlist is true for any nonzero stored value, so 1 maps to true and
                        // 0 to false.
                        row = new TrackedTitleEntity(cursor.getString(titleKeyIndex), cursor.getString(primaryTitleIndex), cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex)), cursor.getString(typeIndex), cursor.isNull(posterUrlIndex) ? null : cursor.getString(posterUrlIndex), cursor.getString(statusIndex), cursor.getInt(inWatchlistIndex) != 0, cursor.getLong(addedAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    return row;
                } finally {
                    // This runs on both return and exception. The cursor is closed first and
                    // query.release() is called after it.
                    cursor.close();
                    query.release();
                }
            }
            // Maps exactly like kind 0, returning the first TrackedTitleEntity or null, but its
            // finally block only closes the cursor and leaves the query for finalize() to release.
            case 1: {
                Object row = null;
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int primaryTitleIndex = d_2.o(cursor, "primaryTitle");
                    int yearIndex = d_2.o(cursor, "year");
                    int typeIndex = d_2.o(cursor, "type");
                    int posterUrlIndex = d_2.o(cursor, "posterUrl");
                    int statusIndex = d_2.o(cursor, "status");
                    int inWatchlistIndex = d_2.o(cursor, "inWatchlist");
                    int addedAtIndex = d_2.o(cursor, "addedAt");
                    int updatedAtIndex = d_2.o(cursor, "updatedAt");
                    if (cursor.moveToFirst()) {
                        row = new TrackedTitleEntity(cursor.getString(titleKeyIndex), cursor.getString(primaryTitleIndex), cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex)), cursor.getString(typeIndex), cursor.isNull(posterUrlIndex) ? null : cursor.getString(posterUrlIndex), cursor.getString(statusIndex), cursor.getInt(inWatchlistIndex) != 0, cursor.getLong(addedAtIndex), cursor.getLong(updatedAtIndex));
                    }
                    return row;
                } finally {
                    cursor.close();
                }
            }
            // Returns every row as an EpisodeProgressEntity; an empty result yields an empty list
            // rather than null.
            case 2: {
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int seasonIndex = d_2.o(cursor, "season");
                    int episodeIndex = d_2.o(cursor, "episode");
                    int watchedIndex = d_2.o(cursor, "watched");
                    int positionMsIndex = d_2.o(cursor, "positionMs");
                    int durationMsIndex = d_2.o(cursor, "durationMs");
                    int watchedAtIndex = d_2.o(cursor, "watchedAt");
                    // The list is sized from the row count up front, so a cursor of 3 rows gives
                    // an ArrayList with capacity 3 that does not regrow while it fills.
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // watched is true for any nonzero value, and watchedAt becomes null when
                        // its column is SQL NULL, so a row with watched 0 and watchedAt NULL maps
                        // to false and null.
                        rows.add(new EpisodeProgressEntity(cursor.getString(titleKeyIndex), cursor.getInt(seasonIndex), cursor.getInt(episodeIndex), cursor.getInt(watchedIndex) != 0, cursor.getLong(positionMsIndex), cursor.getLong(durationMsIndex), cursor.isNull(watchedAtIndex) ? null : Long.valueOf(cursor.getLong(watchedAtIndex))));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
            // Single-row counterpart of kind 2: it maps only the first EpisodeProgressEntity,
            // returns null when there are no rows, and releases the query itself in its finally
            // block.
            case 3: {
                Object row = null;
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int seasonIndex = d_2.o(cursor, "season");
                    int episodeIndex = d_2.o(cursor, "episode");
                    int watchedIndex = d_2.o(cursor, "watched");
                    int positionMsIndex = d_2.o(cursor, "positionMs");
                    int durationMsIndex = d_2.o(cursor, "durationMs");
                    int watchedAtIndex = d_2.o(cursor, "watchedAt");
                    if (cursor.moveToFirst()) {
                        row = new EpisodeProgressEntity(cursor.getString(titleKeyIndex), cursor.getInt(seasonIndex), cursor.getInt(episodeIndex), cursor.getInt(watchedIndex) != 0, cursor.getLong(positionMsIndex), cursor.getLong(durationMsIndex), cursor.isNull(watchedAtIndex) ? null : Long.valueOf(cursor.getLong(watchedAtIndex)));
                    }
                    return row;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Kinds 4 and 5 map rows identically into a list of TrackedTitleEntity; they differ
            // only in the query the instance was built with.
            case 4: {
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int primaryTitleIndex = d_2.o(cursor, "primaryTitle");
                    int yearIndex = d_2.o(cursor, "year");
                    int typeIndex = d_2.o(cursor, "type");
                    int posterUrlIndex = d_2.o(cursor, "posterUrl");
                    int statusIndex = d_2.o(cursor, "status");
                    int inWatchlistIndex = d_2.o(cursor, "inWatchlist");
                    int addedAtIndex = d_2.o(cursor, "addedAt");
                    int updatedAtIndex = d_2.o(cursor, "updatedAt");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String titleKey = cursor.getString(titleKeyIndex);
                        String primaryTitle = cursor.getString(primaryTitleIndex);
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        String type = cursor.getString(typeIndex);
                        String posterUrl = cursor.isNull(posterUrlIndex) ? null : cursor.getString(posterUrlIndex);
                        String status = cursor.getString(statusIndex);
                        // Starting at true and clearing on zero gives the same result as the != 0
                        // test in kind 0, so a stored 5 still maps to true.
                        boolean inWatchlist = true;
                        if (cursor.getInt(inWatchlistIndex) == 0) {
                            inWatchlist = false;
                        }
                        rows.add(new TrackedTitleEntity(titleKey, primaryTitle, year, type, posterUrl, status, inWatchlist, cursor.getLong(addedAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
            case 5: {
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int primaryTitleIndex = d_2.o(cursor, "primaryTitle");
                    int yearIndex = d_2.o(cursor, "year");
                    int typeIndex = d_2.o(cursor, "type");
                    int posterUrlIndex = d_2.o(cursor, "posterUrl");
                    int statusIndex = d_2.o(cursor, "status");
                    int inWatchlistIndex = d_2.o(cursor, "inWatchlist");
                    int addedAtIndex = d_2.o(cursor, "addedAt");
                    int updatedAtIndex = d_2.o(cursor, "updatedAt");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String titleKey = cursor.getString(titleKeyIndex);
                        String primaryTitle = cursor.getString(primaryTitleIndex);
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        String type = cursor.getString(typeIndex);
                        String posterUrl = cursor.isNull(posterUrlIndex) ? null : cursor.getString(posterUrlIndex);
                        String status = cursor.getString(statusIndex);
                        boolean inWatchlist = true;
                        if (cursor.getInt(inWatchlistIndex) == 0) {
                            inWatchlist = false;
                        }
                        rows.add(new TrackedTitleEntity(titleKey, primaryTitle, year, type, posterUrl, status, inWatchlist, cursor.getLong(addedAtIndex), cursor.getLong(updatedAtIndex)));
                    }
                    return rows;
                } finally {
                    cursor.close();
                }
            }
            // Reached by kind 6 and any unlisted value; it reads two extra nullable columns,
            // nextSeason and nextEpisode, on top of the nine title columns.
            default: {
                Cursor cursor = DBUtil.query((MultistreamDatabase_Impl) database.database, query, false, null);
                try {
                    int titleKeyIndex = d_2.o(cursor, "titleKey");
                    int primaryTitleIndex = d_2.o(cursor, "primaryTitle");
                    int yearIndex = d_2.o(cursor, "year");
                    int typeIndex = d_2.o(cursor, "type");
                    int posterUrlIndex = d_2.o(cursor, "posterUrl");
                    int statusIndex = d_2.o(cursor, "status");
                    int inWatchlistIndex = d_2.o(cursor, "inWatchlist");
                    int addedAtIndex = d_2.o(cursor, "addedAt");
                    int updatedAtIndex = d_2.o(cursor, "updatedAt");
                    int nextSeasonIndex = d_2.o(cursor, "nextSeason");
                    int nextEpisodeIndex = d_2.o(cursor, "nextEpisode");
                    ArrayList rows = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Each next value stays null when its column is SQL NULL, so a row with
                        // nextSeason 2 and nextEpisode NULL produces a ContinueWatchingRow holding
                        // 2 and null.
                        Integer nextEpisode = null;
                        Integer nextSeason = cursor.isNull(nextSeasonIndex) ? null : Integer.valueOf(cursor.getInt(nextSeasonIndex));
                        if (!cursor.isNull(nextEpisodeIndex)) {
                            nextEpisode = Integer.valueOf(cursor.getInt(nextEpisodeIndex));
                        }
                        String titleKey = cursor.getString(titleKeyIndex);
                        String primaryTitle = cursor.getString(primaryTitleIndex);
                        Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf(cursor.getInt(yearIndex));
                        String type = cursor.getString(typeIndex);
                        String posterUrl = cursor.isNull(posterUrlIndex) ? null : cursor.getString(posterUrlIndex);
                        String status = cursor.getString(statusIndex);
                        boolean inWatchlist = true;
                        if (cursor.getInt(inWatchlistIndex) == 0) {
                            inWatchlist = false;
                        }
                        // The title columns become a TrackedTitleEntity mapped the same way as in
                        // kinds 4 and 5, with the next season and episode alongside it.
                        rows.add(new ContinueWatchingRow(new TrackedTitleEntity(titleKey, primaryTitle, year, type, posterUrl, status, inWatchlist, cursor.getLong(addedAtIndex), cursor.getLong(updatedAtIndex)), nextSeason, nextEpisode));
                    }
                    // An empty result returns an empty list; the query is left for finalize(),
                    // which releases it for kind 6 only.
                    return rows;
                } finally {
                    cursor.close();
                }
            }
        }
    }
}
