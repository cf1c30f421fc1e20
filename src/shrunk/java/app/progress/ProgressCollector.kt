package app.progress

import app.state.ProgressSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.onCompletion

class ProgressCollector(
    private val config: TitleRow,
    private val collector: suspend (Flow<EpisodeRef>) -> Unit,
    private val source: ProgressSource,
) {
    /**
     * A disabled config returns before the collector runs, so the completion check never applies.
     */
    suspend operator fun invoke() {
        if (!config.enabled) return
        var collected = false
        // The flag is only set once the handed-out flow has been collected to its end.
        collector(source.channel.consumeAsFlow().onCompletion { collected = true })
        // A collector that returns without draining the flow to completion is rejected here.
        if (!collected) throw IllegalStateException("You must collect the progress flow")
    }
}
