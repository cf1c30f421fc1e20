package W2;

import kotlinx.coroutines.flow.SharingStarted;

/** The shrunk name of kotlinx.coroutines.flow.SharingStarted. */
public interface Q_2 extends SharingStarted {
}
