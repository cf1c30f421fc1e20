package flows

import app.data.local.ContinueWatchingRow
import app.data.local.TrackedTitleEntity
import app.multistream.library.EntryFactoryKt

/**
 * The collector of kotlinx's inlined `Flow.map` at the library lists, merged by [kind]: each list of
 * rows goes downstream as LibraryEntry values, in the rows' order. Kind 2 maps continue-watching
 * rows (with their next episode); the others map tracked titles.
 */
class MappingCollector(private val downstream: W2.h_2, private val kind: Int) : W2.h_2 {
    override suspend fun e(value: Any?) {
        val rows = value as List<*>
        downstream.e(
            when (kind) {
                2 -> rows.map { (it as ContinueWatchingRow).let { row -> EntryFactoryKt.createLibraryEntry(row.title, row.nextSeason, row.nextEpisode) } }
                else -> rows.map { EntryFactoryKt.createLibraryEntry(it as TrackedTitleEntity, null, null) }
            },
        )
    }
}
