package g1

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Body of the store's data flow. It emits the state read at start, then
 * forwards the updates of the store's state flow.
 */
class w_2(
    val k: M_2,
) : suspend (FlowCollector<Any?>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        // The start state is read in the context from k.f.p(), and it must be one of the four X_2
        // kinds handled below.
        val state = withContext(k.f.p(), E(k, null) as suspend CoroutineScope.() -> Any?) as X_2
        // A P_2 rethrows the error caught while reading, and an N_2 ends the flow without emitting
        // anything.
        when (state) {
            is c_2 -> collector.emit(state.b)
            is Z_2 -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            is P_2 -> throw state.b
            is N_2 -> return
        }

        // Later updates; the predicate is built from the start state
        val stateFlow = k.j.d as W2.U_2
        val updates = H.h_2(3, stateFlow, t_2(2, null))
        val predicate = u_2(state, null)
        if (collector is W2.W_2) {
            throw collector.d
        }
        val downstream = H1.p_2(collector, 8)
        val matched = I2.s_2()
        updates.d(W2.e_2(matched, downstream, predicate))
    }
}
