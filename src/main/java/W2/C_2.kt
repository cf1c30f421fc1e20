package W2

import kotlinx.coroutines.flow.StateFlow

/** The shrunk name of kotlinx.coroutines.flow's ReadonlyStateFlow, what asStateFlow and stateIn return. */
class C_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
