/*
 * Checks that Room's builder finds the generated MultistreamDatabase_Impl, and how Room treats a
 * database file that already exists. Every test opens "multistream.db" in the app's database
 * folder. Two of the tests first write a table into that file with plain SQLiteDatabase. Opening
 * the file through Room's open helper must then either stamp room_master_table with the expected
 * identity hash or throw an IllegalStateException that names the mismatching table.
 */
package it.ixtaria.multistream.core.data.db

import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MultistreamDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun build() = Room.databaseBuilder(context, MultistreamDatabase::class.java, "multistream.db").build()

    // A file that is not empty but has no room_master_table is checked against the schema.
    private fun prepopulate(sql: String) {
        // The folder is created first, because openOrCreateDatabase creates the file but not its
        // folders.
        context.getDatabasePath("multistream.db").parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("multistream.db"), null).use { it.execSQL(sql) }
    }

    @Test
    fun theBuilderFindsTheGeneratedDatabaseWhichCreatesTheSchema() {
        val db = build()
        assertTrue(db is MultistreamDatabase_Impl)
        // Repeated calls return the same DAO instance, so the database keeps its DAOs instead of
        // building new ones.
        assertSame(db.titleDao(), db.titleDao())
        assertSame(db.catalogCacheDao(), db.catalogCacheDao())
        db.openHelper.writableDatabase.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            // The identity hash is fixed here, so any change to the entities' schema changes
            // Room's hash and fails this assertion.
            assertEquals("19dfb838876653980d1a29c52196bb4d", it.getString(0))
        }
        db.close()
    }

    @Test
    fun aDatabaseWithoutRoomsTableOpensWhenItsSchemaMatches() {
        // The file holds a table that Room does not know and has no room_master_table, yet Room
        // opens it and stamps the hash.
        prepopulate("CREATE TABLE other (x INTEGER)")
        val db = build()
        db.openHelper.writableDatabase.query("SELECT identity_hash FROM room_master_table").use {
            it.moveToFirst()
            assertEquals("19dfb838876653980d1a29c52196bb4d", it.getString(0))
        }
        db.close()
    }

    @Test
    fun aDatabaseWhoseSchemaDiffersIsRefusedWithTheMismatch() {
        // tracked_title is created with only a titleKey column, so Room's schema check finds it
        // differs from TrackedTitleEntity.
        prepopulate("CREATE TABLE tracked_title (titleKey TEXT NOT NULL PRIMARY KEY)")
        val db = build()
        try {
            // build() does not check the schema; the failure is expected only here, when the open
            // helper first opens the file.
            db.openHelper.writableDatabase
            fail()
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!, e.message!!.contains("tracked_title(it.ixtaria.multistream.core.data.db.TrackedTitleEntity)"))
        }
        db.close()
    }
}
