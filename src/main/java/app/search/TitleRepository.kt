package app.search

import app.multistream.library.ProviderContext
import app.multistream.library.SecretStore
import app.provider.ProviderSelector
import app.provider.contract.ProviderRequest
import app.streaming.StreamingProviderContract
import it.ixtaria.multistream.core.model.Availability
import it.ixtaria.multistream.core.model.MediaType
import it.ixtaria.multistream.core.model.ProviderId
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.Title
import it.ixtaria.multistream.core.model.TitleBuilder
import it.ixtaria.multistream.core.model.TitleKey
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs

/** Owns provider fan-out, grouping of search results into titles, and lazy series details. */
class TitleRepository(
  registry: ProviderSelector,
  settings: ProviderContext,
  secrets: SecretStore,
) {
  /** Provider registry used to look up and select active providers. */
  val registry: ProviderSelector = registry

  /** Preference access for each provider's persisted region; credentials are read separately. */
  val settings: ProviderContext = settings

  /** Credential access for provider requests. */
  val secrets: SecretStore = secrets

  /**
   * Keyed by serialized TitleKey. It is filled by groupIntoTitles, which concurrent provider
   * emitters call, and nothing here evicts entries.
   */
  private val cache = ConcurrentHashMap<String, Title>()

  /**
   * Queries one selected provider under an 8-second deadline, returning an empty list after a
   * provider failure or after the deadline fires.
   */
  suspend fun fetchProviders(
    provider: StreamingProviderContract,
    query: String,
  ): List<UnifiedSearchResult> =
    withTimeoutOrNull(8000L) { FetchProviderTitles(this@TitleRepository, provider, query).invoke(this) } ?: emptyList()

  /**
   * Searches the local catalog and every active provider at once. Each batch holds all the titles
   * grouped so far; the last one has hasMore false.
   */
  fun search(query: String): Flow<ProviderBatch> = channelFlow { ProviderFanOut(this@TitleRepository, query)(this) }

  /** Returns a title by key from the local catalog or from the search cache. */
  fun findCachedTitle(key: TitleKey): Title? = TitleCatalog.all[key.serialize()] ?: cache[key.serialize()]

  /** Returns a title, lazily fetching series seasons from the first provider that supports them. */
  suspend fun loadTitle(key: TitleKey): Title? {
    // A catalog entry takes precedence over a cached search title with the same key.
    val title = findCachedTitle(key) ?: return null
    // Titles that already carry seasons, or are not series, are returned without a provider call.
    if (title.seasons.isNotEmpty()) return title
    if (title.type != MediaType.SERIES) return title
    // Picks the first availability whose provider is registered and reports season support.
    val availability =
      (title.availabilities as List<Availability>).firstOrNull { availability ->
        val provider = registry.findProvider(availability.provider) ?: return@firstOrNull false
        provider.capabilities.supportsSeasons == true
      } ?: return title
    val provider = registry.findProvider(availability.provider) ?: return title

    // Unlike search, the availability's own region comes first, then the stored region, then the
    // provider's first region, then US.
    val region = availability.ref.region ?: settings.regionFor(provider.id).first()
      ?: provider.regions().firstOrNull()
      ?: Region("US")
    val request = ProviderRequest(region, secrets.load(provider.id))
    // A failed details fetch is treated like an empty result and leaves the title unchanged.
    val details =
      runCatching {
        provider.fetchDetails(availability.ref, request)
      }
        .getOrDefault(emptyList())
    if (details.isEmpty()) return title
    // Only the returned copy carries the seasons; the cached entry stays as it was.
    return Title(title.key, title.primaryTitle, title.type, title.year, title.synopsis, title.posterUrl, title.backdropUrl, title.cast, title.externalIds, title.availabilities, details)
  }

  /**
   * Groups search results into titles: results whose [TitleKey] is external collapse by that key;
   * the rest are grouped per media type and normalized title, then clustered by release year,
   * where years at most one apart join the same cluster. Results without a year join the first
   * cluster. Each resulting group is built into a title by `TitleBuilder` with the provider
   * priority order.
   */
  fun groupIntoTitles(results: List<UnifiedSearchResult>): ArrayList<Title> {
    // Provider priority is the declaration order of ProviderId.
    val providerPriority = ProviderId.entries

    val built = ArrayList<Title>()

    val byExternalKey = mutableMapOf<String, MutableList<UnifiedSearchResult>>()
    // Media type is part of the key, so a movie and a series with the same normalized title stay
    // apart.
    val byNormalizedTitle = mutableMapOf<Pair<MediaType, String>, MutableList<UnifiedSearchResult>>()

    for (result in results) {
      when (
        val key =
          TitleBuilder.buildTitleKey(
            result.title,
            result.year,
            result.externalIds,
          )
      ) {
        is TitleKey.External -> byExternalKey.getOrPut(key.serialize()) { mutableListOf() } += result
        is TitleKey.Heuristic -> byNormalizedTitle.getOrPut(Pair(result.type, TitleBuilder.normalizeTitle(result.title))) { mutableListOf() } += result
      }
    }

    for (group in byExternalKey.values) {
      built += TitleBuilder.buildTitle(group, providerPriority)
    }

    for (group in byNormalizedTitle.values) {
      // Each year is compared with the cluster's last member, so clusters chain: 2001, 2002 and
      // 2003 form one cluster, while 2001 and 2003 alone form two.
      val clusters = group.filter { it.year != null }.sortedBy { it.year!! }.fold(mutableListOf<MutableList<UnifiedSearchResult>>()) { acc, result ->
        val current = acc.lastOrNull()
        if (current != null && abs(result.year!! - current.last().year!!) <= 1) {
          current += result
        } else {
          acc += mutableListOf(result)
        }
        acc
      }.let {
        // Undated results join the earliest-year cluster, or form the only cluster when no result
        // has a year.
        val undated = group.filter { it.year == null }
        if (undated.isEmpty()) return@let it
        if (it.isEmpty()) {
          it += undated.toMutableList()
        } else {
          it.first() += undated
        }
        it
      }

      for (cluster in clusters) {
        built += TitleBuilder.buildTitle(cluster, providerPriority)
      }
    }
    // Cache built titles by key so findCachedTitle can resolve them later.
    built.forEach { cache[it.key.serialize()] = it }
    // A later call that builds a title with the same key overwrites its cache entry.
    return built
  }
}
