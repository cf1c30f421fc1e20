package x1

/** The shrunk name of androidx.room.util.TableInfo.Index. */
typealias d_2 = androidx.room.util.TableInfo.Index
