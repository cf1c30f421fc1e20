/*
 * Resolves the region and credentials for one provider and runs its search with them.
 * TitleRepository.fetchProviders calls this under an 8-second timeout and turns a null result into
 * an empty list.
 */
package app.search

import app.provider.contract.ProviderRequest
import app.streaming.StreamingProviderContract
import it.ixtaria.multistream.core.model.Region
import it.ixtaria.multistream.core.model.UnifiedSearchResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Runs one provider's search in the provider's configured region.
 *
 * Any failure, cancellation included, is caught and yields `null`.
 */
internal class FetchProviderTitles(
  private val repository: TitleRepository,
  private val provider: StreamingProviderContract,
  private val query: String,
) {
  suspend operator fun invoke(scope: CoroutineScope): List<UnifiedSearchResult>? =
    runCatching {
      val settings = repository.settings
      val providerId = provider.id
      val selectedRegion = settings.regionFor(providerId).first()
      // The stored region wins, then the provider's first listed region, then US. For example,
      // with no stored region and an empty regions list, the search uses Region("US").
      val region = selectedRegion ?: provider.regions().firstOrNull() ?: Region("US")
      val request = ProviderRequest(region, repository.secrets.load(providerId))
      provider.search(query, region, request)
    }.getOrNull()
}
