/*
 * Defines the schema of a single-version Room database of six tables, and the hooks RoomOpenHelper
 * calls around it. createTables builds four parts: the tracked_title table; three child tables
 * keyed on its titleKey with cascading deletes; two provider cache tables; and the
 * room_master_table row that carries the identity hash. dropAllTables removes the six app tables.
 * On every open, onOpen turns foreign keys on before handing the connection to the database.
 * onValidateSchema rebuilds an expected description of each table, compares it with what is read
 * back from the file, and stops at the first table that differs. The column lists in createTables
 * and validateSchema describe the same schema, so any change has to be made in both places.
 */
package app.data

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

import it.ixtaria.multistream.core.data.db.MultistreamDatabase

import java.util.Arrays
import java.util.HashMap
import java.util.HashSet

/**
 * The open-helper delegate of [MultistreamDatabase] (schema version 1): RoomOpenHelper calls it to
 * create, validate and open the schema whose identity hash [createTables] stores.
 */
class SharedHelper(private val database: MultistreamDatabase) : RoomOpenHelper.Delegate(1) {

    /**
     * Must be the same string that createTables writes into room_master_table. The two literals
     * are separate, so editing one without the other leaves them out of step.
     */
    @JvmField
    val identityHash = "19dfb838876653980d1a29c52196bb4d"

    /**
     * Delegates to the static createTables, so the same statements can also be run on a bare
     * SupportSQLiteDatabase without a SharedHelper instance.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        createTables(db)
    }

    /**
     * tracked_title is dropped first, and SQLite removes each table's indices along with it.
     * room_master_table is not in the list, so its identity-hash row survives a drop.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in arrayOf("tracked_title", "episode_progress", "series_progress", "title_provider_pref", "catalog_cache", "detail_cache")) {
            // IF EXISTS lets the loop succeed on a database where some or all of these tables were
            // never created.
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
    }

    // A new database needs nothing beyond createAllTables.
    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // SQLite opens every connection with foreign keys off, and the ON DELETE CASCADE of the
        // progress tables only acts with them on.
        db.execSQL("PRAGMA foreign_keys = ON")
        database.onOpen(db)
    }

    /**
     * Forwards to the static validateSchema. Its result is either the first mismatching table's
     * message or ValidationResult(true, null).
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        return validateSchema(db)
    }

    companion object {
        /**
         * Every statement uses IF NOT EXISTS or INSERT OR REPLACE, so running this on a database
         * that already has the schema changes nothing except rewriting row 42.
         */
        @JvmStatic
        fun createTables(database: SupportSQLiteDatabase) {
            // titleKey is the single primary key here and the column that every child table's
            // foreign key points at. year and posterUrl are the only nullable columns.
            database.execSQL("CREATE TABLE IF NOT EXISTS `tracked_title` (`titleKey` TEXT NOT NULL, `primaryTitle` TEXT NOT NULL, `year` INTEGER, `type` TEXT NOT NULL, `posterUrl` TEXT, `status` TEXT NOT NULL, `inWatchlist` INTEGER NOT NULL, `addedAt` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`titleKey`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS `episode_progress` (`titleKey` TEXT NOT NULL, `season` INTEGER NOT NULL, `episode` INTEGER NOT NULL, `watched` INTEGER NOT NULL, `positionMs` INTEGER NOT NULL, `durationMs` INTEGER NOT NULL, `watchedAt` INTEGER, PRIMARY KEY(`titleKey`, `season`, `episode`), FOREIGN KEY(`titleKey`) REFERENCES `tracked_title`(`titleKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // The composite key already starts with titleKey, yet this separate index is still
            // listed in validateSchema, so removing it here alone would fail validation.
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_episode_progress_titleKey` ON `episode_progress` (`titleKey`)")
            // titleKey alone is the key, so each tracked title has at most one series_progress
            // row, and no extra titleKey index is declared.
            database.execSQL("CREATE TABLE IF NOT EXISTS `series_progress` (`titleKey` TEXT NOT NULL, `lastWatchedSeason` INTEGER, `lastWatchedEpisode` INTEGER, `nextSeason` INTEGER, `nextEpisode` INTEGER, `lastActivityAt` INTEGER NOT NULL, PRIMARY KEY(`titleKey`), FOREIGN KEY(`titleKey`) REFERENCES `tracked_title`(`titleKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            // Keyed on (titleKey, provider), giving one preference row per provider for each
            // title; these rows are cascade-deleted with the title.
            database.execSQL("CREATE TABLE IF NOT EXISTS `title_provider_pref` (`titleKey` TEXT NOT NULL, `provider` TEXT NOT NULL, `providerTitleId` TEXT NOT NULL, `deepLinkHint` TEXT, `preferred` INTEGER NOT NULL, PRIMARY KEY(`titleKey`, `provider`), FOREIGN KEY(`titleKey`) REFERENCES `tracked_title`(`titleKey`) ON UPDATE NO ACTION ON DELETE CASCADE )")
            database.execSQL("CREATE INDEX IF NOT EXISTS `index_title_provider_pref_titleKey` ON `title_provider_pref` (`titleKey`)")
            // Neither cache table references tracked_title, so deleting a title leaves cached
            // catalog and detail rows in place.
            database.execSQL("CREATE TABLE IF NOT EXISTS `catalog_cache` (`provider` TEXT NOT NULL, `region` TEXT NOT NULL, `queryHash` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `ttlMs` INTEGER NOT NULL, PRIMARY KEY(`provider`, `region`, `queryHash`))")
            // The key order here is provider, providerTitleId, region, and validateSchema expects
            // the same primary-key positions 1, 2 and 3.
            database.execSQL("CREATE TABLE IF NOT EXISTS `detail_cache` (`provider` TEXT NOT NULL, `providerTitleId` TEXT NOT NULL, `region` TEXT NOT NULL, `payloadJson` TEXT NOT NULL, `fetchedAt` INTEGER NOT NULL, `ttlMs` INTEGER NOT NULL, PRIMARY KEY(`provider`, `providerTitleId`, `region`))")
            database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            // INSERT OR REPLACE at the fixed id 42 keeps exactly one hash row no matter how often
            // createTables runs.
            database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '19dfb838876653980d1a29c52196bb4d')")
        }

        /**
         * Checks the six tables in a fixed order and returns at the first one whose expected
         * description is not equal to the one x1.e_2.a reads from the database. A report therefore
         * names only one table even if several differ. Only when all six match does it return
         * success with a null message.
         */
        @JvmStatic
        fun validateSchema(database: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
            // Each column entry passes four values: the name, the SQL type from createTables, true
            // exactly for NOT NULL columns, and the column's 1-based position in the PRIMARY KEY
            // (0 if it is not part of it). The capacity 9 equals the column count.
            val _columnsTrackedTitle = HashMap<String, x1.a_2>(9)
            _columnsTrackedTitle.put("titleKey", x1.a_2("titleKey", "TEXT", true, 1, null, 1))
            _columnsTrackedTitle.put("primaryTitle", x1.a_2("primaryTitle", "TEXT", true, 0, null, 1))
            _columnsTrackedTitle.put("year", x1.a_2("year", "INTEGER", false, 0, null, 1))
            _columnsTrackedTitle.put("type", x1.a_2("type", "TEXT", true, 0, null, 1))
            _columnsTrackedTitle.put("posterUrl", x1.a_2("posterUrl", "TEXT", false, 0, null, 1))
            _columnsTrackedTitle.put("status", x1.a_2("status", "TEXT", true, 0, null, 1))
            _columnsTrackedTitle.put("inWatchlist", x1.a_2("inWatchlist", "INTEGER", true, 0, null, 1))
            _columnsTrackedTitle.put("addedAt", x1.a_2("addedAt", "INTEGER", true, 0, null, 1))
            _columnsTrackedTitle.put("updatedAt", x1.a_2("updatedAt", "INTEGER", true, 0, null, 1))
            // tracked_title declares no foreign keys and no indices in createTables, so both
            // expected sets stay empty.
            val _foreignKeysTrackedTitle = HashSet<x1.b_2>(0)
            val _indicesTrackedTitle = HashSet<x1.d_2>(0)
            val _infoTrackedTitle = x1.e_2("tracked_title", _columnsTrackedTitle, _foreignKeysTrackedTitle, _indicesTrackedTitle)
            val _existingTrackedTitle = x1.e_2.a(database, "tracked_title")
            if (_infoTrackedTitle != _existingTrackedTitle) {
                // The message names the table and its entity class and prints both descriptions,
                // which is where to look for the differing column.
                return RoomOpenHelper.ValidationResult(false, "tracked_title(it.ixtaria.multistream.core.data.db.TrackedTitleEntity).\n Expected:\n$_infoTrackedTitle\n Found:\n$_existingTrackedTitle")
            }
            val _columnsEpisodeProgress = HashMap<String, x1.a_2>(7)
            _columnsEpisodeProgress.put("titleKey", x1.a_2("titleKey", "TEXT", true, 1, null, 1))
            // Worked example: PRIMARY KEY(titleKey, season, episode) gives positions 1, 2 and 3
            // here. Reordering the key in createTables would require changing these numbers too.
            _columnsEpisodeProgress.put("season", x1.a_2("season", "INTEGER", true, 2, null, 1))
            _columnsEpisodeProgress.put("episode", x1.a_2("episode", "INTEGER", true, 3, null, 1))
            _columnsEpisodeProgress.put("watched", x1.a_2("watched", "INTEGER", true, 0, null, 1))
            _columnsEpisodeProgress.put("positionMs", x1.a_2("positionMs", "INTEGER", true, 0, null, 1))
            _columnsEpisodeProgress.put("durationMs", x1.a_2("durationMs", "INTEGER", true, 0, null, 1))
            _columnsEpisodeProgress.put("watchedAt", x1.a_2("watchedAt", "INTEGER", false, 0, null, 1))
            val _foreignKeysEpisodeProgress = HashSet<x1.b_2>(1)
            // The arguments follow the SQL clause: parent table tracked_title, CASCADE for ON
            // DELETE, NO ACTION for ON UPDATE, then the child and parent column lists.
            _foreignKeysEpisodeProgress.add(x1.b_2("tracked_title", "CASCADE", "NO ACTION", Arrays.asList("titleKey"), Arrays.asList("titleKey")))
            val _indicesEpisodeProgress = HashSet<x1.d_2>(1)
            // false matches the plain, non-UNIQUE CREATE INDEX, and ASC is listed for its single
            // column.
            _indicesEpisodeProgress.add(x1.d_2("index_episode_progress_titleKey", false, Arrays.asList("titleKey"), Arrays.asList("ASC")))
            val _infoEpisodeProgress = x1.e_2("episode_progress", _columnsEpisodeProgress, _foreignKeysEpisodeProgress, _indicesEpisodeProgress)
            val _existingEpisodeProgress = x1.e_2.a(database, "episode_progress")
            if (_infoEpisodeProgress != _existingEpisodeProgress) {
                return RoomOpenHelper.ValidationResult(false, "episode_progress(it.ixtaria.multistream.core.data.db.EpisodeProgressEntity).\n Expected:\n$_infoEpisodeProgress\n Found:\n$_existingEpisodeProgress")
            }
            val _columnsSeriesProgress = HashMap<String, x1.a_2>(6)
            _columnsSeriesProgress.put("titleKey", x1.a_2("titleKey", "TEXT", true, 1, null, 1))
            // Four columns here are passed false, matching their missing NOT NULL in createTables;
            // only titleKey and lastActivityAt are required.
            _columnsSeriesProgress.put("lastWatchedSeason", x1.a_2("lastWatchedSeason", "INTEGER", false, 0, null, 1))
            _columnsSeriesProgress.put("lastWatchedEpisode", x1.a_2("lastWatchedEpisode", "INTEGER", false, 0, null, 1))
            _columnsSeriesProgress.put("nextSeason", x1.a_2("nextSeason", "INTEGER", false, 0, null, 1))
            _columnsSeriesProgress.put("nextEpisode", x1.a_2("nextEpisode", "INTEGER", false, 0, null, 1))
            _columnsSeriesProgress.put("lastActivityAt", x1.a_2("lastActivityAt", "INTEGER", true, 0, null, 1))
            val _foreignKeysSeriesProgress = HashSet<x1.b_2>(1)
            _foreignKeysSeriesProgress.add(x1.b_2("tracked_title", "CASCADE", "NO ACTION", Arrays.asList("titleKey"), Arrays.asList("titleKey")))
            val _indicesSeriesProgress = HashSet<x1.d_2>(0)
            val _infoSeriesProgress = x1.e_2("series_progress", _columnsSeriesProgress, _foreignKeysSeriesProgress, _indicesSeriesProgress)
            val _existingSeriesProgress = x1.e_2.a(database, "series_progress")
            if (_infoSeriesProgress != _existingSeriesProgress) {
                return RoomOpenHelper.ValidationResult(false, "series_progress(it.ixtaria.multistream.core.data.db.SeriesProgressEntity).\n Expected:\n$_infoSeriesProgress\n Found:\n$_existingSeriesProgress")
            }
            val _columnsProviderPref = HashMap<String, x1.a_2>(5)
            _columnsProviderPref.put("titleKey", x1.a_2("titleKey", "TEXT", true, 1, null, 1))
            _columnsProviderPref.put("provider", x1.a_2("provider", "TEXT", true, 2, null, 1))
            _columnsProviderPref.put("providerTitleId", x1.a_2("providerTitleId", "TEXT", true, 0, null, 1))
            _columnsProviderPref.put("deepLinkHint", x1.a_2("deepLinkHint", "TEXT", false, 0, null, 1))
            _columnsProviderPref.put("preferred", x1.a_2("preferred", "INTEGER", true, 0, null, 1))
            val _foreignKeysProviderPref = HashSet<x1.b_2>(1)
            // Same foreign-key shape as the two progress tables, so deleting a tracked title also
            // clears its provider preferences while foreign keys are on.
            _foreignKeysProviderPref.add(x1.b_2("tracked_title", "CASCADE", "NO ACTION", Arrays.asList("titleKey"), Arrays.asList("titleKey")))
            val _indicesProviderPref = HashSet<x1.d_2>(1)
            _indicesProviderPref.add(x1.d_2("index_title_provider_pref_titleKey", false, Arrays.asList("titleKey"), Arrays.asList("ASC")))
            val _infoProviderPref = x1.e_2("title_provider_pref", _columnsProviderPref, _foreignKeysProviderPref, _indicesProviderPref)
            val _existingProviderPref = x1.e_2.a(database, "title_provider_pref")
            if (_infoProviderPref != _existingProviderPref) {
                return RoomOpenHelper.ValidationResult(false, "title_provider_pref(it.ixtaria.multistream.core.data.db.TitleProviderPrefEntity).\n Expected:\n$_infoProviderPref\n Found:\n$_existingProviderPref")
            }
            val _columnsCatalogCache = HashMap<String, x1.a_2>(6)
            // The cache tables' keys are all TEXT columns, with positions 1 to 3 following the
            // PRIMARY KEY order.
            _columnsCatalogCache.put("provider", x1.a_2("provider", "TEXT", true, 1, null, 1))
            _columnsCatalogCache.put("region", x1.a_2("region", "TEXT", true, 2, null, 1))
            _columnsCatalogCache.put("queryHash", x1.a_2("queryHash", "TEXT", true, 3, null, 1))
            _columnsCatalogCache.put("payloadJson", x1.a_2("payloadJson", "TEXT", true, 0, null, 1))
            _columnsCatalogCache.put("fetchedAt", x1.a_2("fetchedAt", "INTEGER", true, 0, null, 1))
            _columnsCatalogCache.put("ttlMs", x1.a_2("ttlMs", "INTEGER", true, 0, null, 1))
            val _foreignKeysCatalogCache = HashSet<x1.b_2>(0)
            val _indicesCatalogCache = HashSet<x1.d_2>(0)
            val _infoCatalogCache = x1.e_2("catalog_cache", _columnsCatalogCache, _foreignKeysCatalogCache, _indicesCatalogCache)
            val _existingCatalogCache = x1.e_2.a(database, "catalog_cache")
            if (_infoCatalogCache != _existingCatalogCache) {
                return RoomOpenHelper.ValidationResult(false, "catalog_cache(it.ixtaria.multistream.core.data.db.CatalogCacheEntity).\n Expected:\n$_infoCatalogCache\n Found:\n$_existingCatalogCache")
            }
            val _columnsDetailCache = HashMap<String, x1.a_2>(6)
            _columnsDetailCache.put("provider", x1.a_2("provider", "TEXT", true, 1, null, 1))
            _columnsDetailCache.put("providerTitleId", x1.a_2("providerTitleId", "TEXT", true, 2, null, 1))
            _columnsDetailCache.put("region", x1.a_2("region", "TEXT", true, 3, null, 1))
            _columnsDetailCache.put("payloadJson", x1.a_2("payloadJson", "TEXT", true, 0, null, 1))
            _columnsDetailCache.put("fetchedAt", x1.a_2("fetchedAt", "INTEGER", true, 0, null, 1))
            _columnsDetailCache.put("ttlMs", x1.a_2("ttlMs", "INTEGER", true, 0, null, 1))
            val _foreignKeysDetailCache = HashSet<x1.b_2>(0)
            val _indicesDetailCache = HashSet<x1.d_2>(0)
            val _infoDetailCache = x1.e_2("detail_cache", _columnsDetailCache, _foreignKeysDetailCache, _indicesDetailCache)
            val _existingDetailCache = x1.e_2.a(database, "detail_cache")
            if (_infoDetailCache != _existingDetailCache) {
                return RoomOpenHelper.ValidationResult(false, "detail_cache(it.ixtaria.multistream.core.data.db.DetailCacheEntity).\n Expected:\n$_infoDetailCache\n Found:\n$_existingDetailCache")
            }
            // Reached only after all six comparisons pass; room_master_table itself is never
            // checked here.
            return RoomOpenHelper.ValidationResult(true, null)
        }
    }
}
