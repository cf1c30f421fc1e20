package app.actions

import kotlinx.coroutines.flow.FlowCollector

/** Emits the combined provider rows downstream as a list. */
class CollectItemsAction {
    suspend operator fun invoke(collector: FlowCollector<List<ProviderRow>>, items: Array<ProviderRow>) {
        // toList copies the array, so later writes to items don't reach collectors.
        collector.emit(items.toList())
    }
}
