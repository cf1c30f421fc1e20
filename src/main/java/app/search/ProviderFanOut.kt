package app.search

import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import java.util.concurrent.atomic.AtomicInteger

/**
 * Runs one provider search per selected provider concurrently, emitting the regrouped merged
 * result set as each provider completes.
 *
 * Local catalog matches from [TitleCatalog.byQuery] seed the pool and are emitted first. Each
 * emitted batch contains all results gathered so far.
 */
internal class ProviderFanOut(
  private val repository: TitleRepository,
  private val query: String,
) {
  suspend operator fun invoke(scope: ProducerScope<ProviderBatch>) {
    val providers = repository.registry.selectActiveProviders()
    val results =
      mutableListOf<UnifiedSearchResult>().apply { addAll(TitleCatalog.byQuery(query)) }
    val remaining = AtomicInteger(providers.size)
    val lock = Mutex()
    // With no active providers, this first batch has hasMore false and is the only one sent.
    scope.send(
      ProviderBatch(repository.groupIntoTitles(results.toList()), hasMore = providers.isNotEmpty())
    )
    providers.forEach { provider ->
      scope.launch {
        ProviderBatchEmitter(repository, provider, query, results, scope, remaining, lock)()
      }
    }
  }
}
