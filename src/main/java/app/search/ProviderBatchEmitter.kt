package app.search

import app.provider.contract.StreamingProviderContract
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.channels.ProducerScope
import java.util.concurrent.atomic.AtomicInteger

/**
 * Adds one provider's results to the cumulative pool and emits the regrouped block.
 */
internal class ProviderBatchEmitter(
  private val repository: TitleRepository,
  private val provider: StreamingProviderContract,
  private val query: String,
  private val results: MutableList<UnifiedSearchResult>,
  private val collector: ProducerScope<ProviderBatch>,
  private val remaining: AtomicInteger,
) {
  suspend operator fun invoke() {
    val fetched = repository.fetchProviders(provider, query)
    val snapshot =
      synchronized(results) {
        results.addAll(fetched)
        results.toList()
      }
    // With three providers the counter reads 2, 1, 0, so only the last one to finish sends hasMore
    // false.
    collector.send(ProviderBatch(repository.groupIntoTitles(snapshot), hasMore = remaining.decrementAndGet() > 0))
  }
}
