package T2;

import kotlinx.coroutines.CoroutineScope;

/** The shrunk name of kotlinx.coroutines.CoroutineScope. */
public interface w_2 extends CoroutineScope {
}
