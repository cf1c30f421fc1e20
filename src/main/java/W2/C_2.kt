package W2

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

/** The shrunk name of kotlinx.coroutines' ReadonlyStateFlow: a StateFlow read-only view (asStateFlow). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class C_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
