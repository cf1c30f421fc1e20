package x1

import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase

/** The shrunk name of androidx.room.util.TableInfo, which is final: invoke is its constructor, a is read. */
object e_2 {
    operator fun invoke(name: String, columns: Map<String, a_2>, foreignKeys: Set<b_2>, indices: Set<d_2>): TableInfo =
        TableInfo(name, columns, foreignKeys, indices)

    fun a(database: SupportSQLiteDatabase, tableName: String): TableInfo = TableInfo.read(database, tableName)
}
