package app.search

import app.streaming.StreamingProviderContract

import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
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
  private val lock: Mutex,
) {
  suspend operator fun invoke() {
    val fetched = repository.fetchProviders(provider, query)
    // The lock spans the count and the send, so the batch with hasMore false holds every result and
    // is the last one sent.
    lock.withLock {
      results.addAll(fetched)
      val snapshot = results.toList()
      // With three providers the counter reads 2, 1, 0, so only the last one to finish sends
      // hasMore false.
      collector.send(ProviderBatch(repository.groupIntoTitles(snapshot), hasMore = remaining.decrementAndGet() > 0))
    }
  }
}
