package x1

/** The shrunk name of androidx.room.util.TableInfo.ForeignKey. */
typealias b_2 = androidx.room.util.TableInfo.ForeignKey
