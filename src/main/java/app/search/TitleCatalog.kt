package app.search

import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.Title
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

/** The app's own small catalog: the titles in `catalog.json`, shipped beside this class. */
object TitleCatalog {
    /** The catalog's titles by their serialized key. */
    @Suppress("UNCHECKED_CAST")
    val all: Map<String, Title> by lazy {
        val text = TitleCatalog::class.java.getResource("catalog.json")!!.readText()
        Json.decodeFromString(ListSerializer(Title.`$serializer`.INSTANCE as KSerializer<Title>), text)
            .associateBy { it.key.serialize() }
    }

    /** One search result per availability of each catalog title whose name contains [query], ignoring case. */
    @Suppress("UNCHECKED_CAST")
    fun byQuery(query: String): List<UnifiedSearchResult> =
        all.values.filter { it.primaryTitle.contains(query.trim(), ignoreCase = true) }.flatMap { title ->
            (title.availabilities as List<Availability>).map {
                UnifiedSearchResult(it.provider, it.ref, title.primaryTitle, title.type, title.year, title.posterUrl, it.type, title.externalIds)
            }
        }
}
