/*
 * Content lambda for two buttons whose labels depend on state, picked by index. Index 0 fills a
 * TextButton with the watchlist label, and any other index fills a FilledTonalButton with the
 * watched label. The label is read from the current UiState in stateSource each time the content
 * runs, so the text follows state updates on recomposition. Both branches first check whether the
 * content can be skipped.
 */
package app.title;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import app.ui.TextComposables;

import it.ixtaria.multistream.core.data.db.WatchStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class WatchlistButtonContent implements Function3 {
    public final int index;
    public final State stateSource;

    public WatchlistButtonContent(State state, int i) {
        this.index = i;
        this.stateSource = state;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        String text;
        switch (this.index) {
            case 0:
                RowScope TextButton = (RowScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(TextButton, "$this$TextButton");
                // Flags masked with 17 equal to 16 while the composer is skipping mean nothing
                // changed, so the earlier label stays.
                if ((intValue & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // inWatchlist starts false in TitleViewModel, so the button reads "Add to
                    // Watchlist" until a value is written.
                    if (((UiState) this.stateSource.getValue()).inWatchlist) {
                        text = "In Watchlist ✓";
                    } else {
                        text = "Add to Watchlist";
                    }
                    TextComposables.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                RowScope FilledTonalButton = (RowScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                Intrinsics.checkNotNullParameter(FilledTonalButton, "$this$FilledTonalButton");
                if ((intValue2 & 17) == 16 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    // Only WATCHED gives the checked label; any other status, or null before one
                    // arrives, shows "Mark watched".
                    if (((UiState) this.stateSource.getValue()).status == WatchStatus.WATCHED) {
                        text = "Watched ✓";
                    } else {
                        text = "Mark watched";
                    }
                    TextComposables.Text(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
