@file:JvmName("I_2")

package W2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

/** The shrunk name of kotlinx.coroutines.flow's StateFlowKt and ShareKt: c is MutableStateFlow(value), m stateIn. */
fun <T> c(value: T): U_2<T> = MutableStateFlowOf(MutableStateFlow(value))

fun <T> m(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): C_2<T> =
    C_2(flow.stateIn(scope, started, initialValue))

private class MutableStateFlowOf<T>(flow: MutableStateFlow<T>) : U_2<T>, MutableStateFlow<T> by flow
