package W2

import kotlinx.coroutines.flow.MutableStateFlow

/** The shrunk name of kotlinx.coroutines.flow.MutableStateFlow; k is compareAndSet, l sets the value. */
interface U_2<T> : MutableStateFlow<T> {
    fun k(expect: T, update: T): Boolean = compareAndSet(expect, update)

    fun l(value: T) {
        this.value = value
    }
}
