package s1;

import kotlinx.coroutines.CoroutineScope;

/** The shrunk name of lifecycle's CloseableCoroutineScope, the type of viewModelScope. */
public interface a_2 extends CoroutineScope {
}
