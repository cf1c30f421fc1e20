/*
 * Checks the two cache tables' expiry and clear operations against a real Room database. Each test
 * starts from the same four raw rows, two per table, inserted by fill. The tests then run
 * CacheMaintenanceStatement or CacheCleanupTask through execute and read the surviving keys back
 * with plain SQL. Each assertion also confirms that the other table was left alone.
 */
package app.data.local

import androidx.room.CoroutinesRoom
import androidx.room.Room
import it.ixtaria.multistream.core.data.db.MultistreamDatabase
import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl
import java.util.concurrent.Callable
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CacheDaoTest {
    private val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), MultistreamDatabase::class.java, "multistream.db").build()

    @After
    fun close() = db.close()

    // Two rows in each cache, one expiring at 1500 and one at 1600.
    @Before
    fun fill() {
        // Rows go in through raw SQL, so these tests do not rely on any DAO insert method.
        val sqlite = db.openHelper.writableDatabase
        // Every row is fetched at 1000, so ttl 500 makes "a" expire at 1500 and ttl 600 makes "b"
        // expire at 1600.
        for ((key, ttl) in listOf("a" to 500L, "b" to 600L)) {
            // Positional VALUES follow the table's column order: the key lands in the column read
            // back as queryHash here and as providerTitleId in detail_cache.
            sqlite.execSQL("INSERT INTO catalog_cache VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("NETFLIX", "IT", key, "{}", 1000L, ttl))
            sqlite.execSQL("INSERT INTO detail_cache VALUES (?, ?, ?, ?, ?, ?)", arrayOf<Any>("NETFLIX", key, "IT", "{}", 1000L, ttl))
        }
    }

    /**
     * Runs the callable inside a Room transaction and blocks the test thread until it returns its
     * result.
     */
    private fun execute(task: Callable<*>) = runBlocking { CoroutinesRoom.execute(db, true, task) }

    /**
     * ORDER BY makes the returned list order stable, so list equality checks do not depend on
     * insertion order.
     */
    private fun keys(table: String, column: String) =
        db.openHelper.readableDatabase.query("SELECT $column FROM $table ORDER BY $column").use {
            generateSequence { if (it.moveToNext()) it.getString(0) else null }.toList()
        }

    /**
     * Binds the cutoff to parameter 1 and returns executeUpdateDelete's count of deleted rows;
     * release sits in finally so the acquired statement is handed back even if the delete throws.
     */
    private fun deleteExpired(kind: Int, now: Long) = execute {
        val statement = CacheMaintenanceStatement(db as MultistreamDatabase_Impl, kind)
        val bound = statement.acquire()
        bound.bindLong(1, now)
        try {
            bound.executeUpdateDelete()
        } finally {
            statement.release(bound)
        }
    }

    @Test
    fun theExpiredCacheStatementsDeleteOnlyRowsExpiredBeforeTheBound() {
        // With now = 1600, "a" (expiring at 1500) is deleted and "b" (expiring at exactly 1600)
        // survives, so the bound is strict: only rows expiring before now go.
        assertEquals(1, deleteExpired(0, 1600))
        assertEquals(listOf("b"), keys("catalog_cache", "queryHash"))
        assertEquals(listOf("a", "b"), keys("detail_cache", "providerTitleId"))
        assertEquals(1, deleteExpired(1, 1600))
        assertEquals(listOf("b"), keys("detail_cache", "providerTitleId"))
    }

    @Test
    fun theClearCacheTasksEmptyEachTheirOwnTable() {
        val dao = db.catalogCacheDao()
        // The same dao backs both tasks; the integer alone decides which table is emptied.
        execute(CacheCleanupTask(0, dao))
        assertEquals(emptyList<String>(), keys("catalog_cache", "queryHash"))
        assertEquals(listOf("a", "b"), keys("detail_cache", "providerTitleId"))
        execute(CacheCleanupTask(1, dao))
        assertEquals(emptyList<String>(), keys("detail_cache", "providerTitleId"))
    }
}
