/*
 * Checks ProgressCacheWarmer's runMaintenance and clear against both cache tables. fill inserts
 * one long-expired and one current row per table; the tests then read back the keys that survive.
 */
package app.multistream.library

import androidx.room.Room
import it.ixtaria.multistream.core.data.db.MultistreamDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressCacheWarmerTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MultistreamDatabase::class.java, "multistream.db").build()
    /**
     * The warmer takes the database directly and works on the same tables that fill writes.
     */
    private val warmer = ProgressCacheWarmer(db)

    @After
    fun close() = db.close()

    // One expired and one fresh row in each cache.
    @Before
    fun fill() {
        val sqlite = db.openHelper.writableDatabase
        // Expiry is fetchedAt plus the 60_000 ms ttl: the "expired" rows lapsed at 61000 ms after
        // the epoch, while the "fresh" ones stay valid for a minute after the test starts.
        for ((key, fetchedAt) in listOf("expired" to 1000L, "fresh" to System.currentTimeMillis())) {
            sqlite.execSQL("INSERT INTO catalog_cache VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("NETFLIX", "IT", key, "{}", fetchedAt, 60_000L))
            sqlite.execSQL("INSERT INTO detail_cache VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("NETFLIX", key, "IT", "{}", fetchedAt, 60_000L))
        }
    }

    /**
     * No ORDER BY here: each assertion expects one row or none, so order does not matter.
     */
    private fun keys(table: String, column: String) =
        db.openHelper.readableDatabase.query("SELECT $column FROM $table").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    @Test
    fun maintenanceDeletesOnlyTheExpiredRowsOfBothCaches() {
        runBlocking { warmer.runMaintenance() }
        assertEquals(listOf("fresh"), keys("catalog_cache", "queryHash"))
        assertEquals(listOf("fresh"), keys("detail_cache", "providerTitleId"))
    }

    @Test
    fun clearingEmptiesBothCaches() {
        runBlocking { warmer.clear() }
        assertEquals(emptyList<String>(), keys("catalog_cache", "queryHash"))
        assertEquals(emptyList<String>(), keys("detail_cache", "providerTitleId"))
    }
}
