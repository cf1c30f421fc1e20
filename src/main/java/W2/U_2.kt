package W2

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

/** The shrunk name of kotlinx.coroutines.flow.MutableStateFlow; k is compareAndSet, l sets the value. */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
interface U_2<T> : MutableStateFlow<T> {
    fun k(expect: T, update: T): Boolean = compareAndSet(expect, update)

    fun l(value: T) {
        this.value = value
    }

    companion object {
        /** A library MutableStateFlow as a U_2. */
        @JvmStatic
        fun <T> of(flow: MutableStateFlow<T>): U_2<T> = flow as? U_2<T> ?: object : U_2<T>, MutableStateFlow<T> by flow {}
    }
}
