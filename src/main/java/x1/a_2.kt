package x1

/** The shrunk name of androidx.room.util.TableInfo.Column. */
typealias a_2 = androidx.room.util.TableInfo.Column
