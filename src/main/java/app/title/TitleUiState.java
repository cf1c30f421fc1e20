package app.title;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of the search screen: the query, whether the search is waiting for its first
 * batch, whether more batches are coming, the titles found so far, the active providers whose apps
 * the screen can open on the query, and a message to show once (null when none).
 */
public final class TitleUiState {
    public final String query;
    public final boolean loading;
    public final boolean hasMore;
    public final List results;
    public final List providers;
    public final String message;

    public TitleUiState(String query, boolean loading, boolean hasMore, List results, List providers, String message) {
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(results, "results");
        Intrinsics.checkNotNullParameter(providers, "providers");
        this.query = query;
        this.loading = loading;
        this.hasMore = hasMore;
        this.results = results;
        this.providers = providers;
        this.message = message;
    }

    // As in UiState.copy, set bits in mask keep the current value and cleared bits take the
    // argument. Bit values are 1 query, 2 loading, 4 hasMore, 8 results, 16 providers and 32 message.
    public static TitleUiState copy(TitleUiState state, String query, boolean loading, boolean hasMore, List results, List providers, String message, int mask) {
        return new TitleUiState(
                (mask & 1) != 0 ? state.query : query,
                (mask & 2) != 0 ? state.loading : loading,
                (mask & 4) != 0 ? state.hasMore : hasMore,
                (mask & 8) != 0 ? state.results : results,
                (mask & 16) != 0 ? state.providers : providers,
                (mask & 32) != 0 ? state.message : message);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TitleUiState)) {
            return false;
        }
        TitleUiState other = (TitleUiState) obj;
        return query.equals(other.query) && loading == other.loading && hasMore == other.hasMore
                && results.equals(other.results) && providers.equals(other.providers) && Objects.equals(message, other.message);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(query, loading, hasMore, results, providers, message);
    }

    @Override
    public final String toString() {
        return "TitleUiState(query=" + query + ", loading=" + loading + ", hasMore=" + hasMore + ", results=" + results
                + ", providers=" + providers + ", message=" + message + ")";
    }
}
