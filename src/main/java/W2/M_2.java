package W2;

import kotlinx.coroutines.flow.SharingStarted;

/** The shrunk name of SharingStarted.Companion; a is WhileSubscribed(stopTimeoutMillis) with its $default mask first. */
public final class M_2 {
    private M_2() {
    }

    public static Q_2 a(int defaults, long stopTimeoutMillis) {
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
        return started::command;
    }
}
