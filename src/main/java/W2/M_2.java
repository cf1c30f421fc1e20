package W2;

import kotlinx.coroutines.flow.SharingStarted;

/** The shrunk name of kotlinx.coroutines.flow.SharingStarted's companion; a is WhileSubscribed, mask 2 leaving replayExpiration at its default. */
public final class M_2 {
    private M_2() {
    }

    public static Q_2 a(int mask, long stopTimeoutMillis) {
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(stopTimeoutMillis, Long.MAX_VALUE);
        return started::command;
    }
}
