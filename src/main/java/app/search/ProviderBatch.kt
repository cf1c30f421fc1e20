package app.search

import it.ixtaria.multistream.core.model.Title

/** One emission of a search: every title grouped so far, and whether providers are still answering. */
data class ProviderBatch(val titles: List<Title>, val hasMore: Boolean)
