package W2

import kotlinx.coroutines.flow.FlowCollector

/** The shrunk name of kotlinx.coroutines.flow.FlowCollector; e is emit. */
interface h_2 : FlowCollector<Any?> {
    suspend fun e(value: Any?)

    override suspend fun emit(value: Any?) = e(value)
}
