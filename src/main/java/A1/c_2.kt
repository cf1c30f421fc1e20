package A1

/** The shrunk name of androidx.sqlite.db.SupportSQLiteDatabase. */
typealias c_2 = androidx.sqlite.db.SupportSQLiteDatabase
