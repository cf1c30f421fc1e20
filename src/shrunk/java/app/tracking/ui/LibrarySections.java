/*
 * Fills a lazy list with the three library sections in a fixed order: Continue Watching, Watchlist
 * and History. Each section is built from the current value of its d0_2 holder. Every section
 * receives a new b0_2 bound to the view model's open method, plus the shared openAction callback.
 * When all three lists are empty, one extra item holding the empty-state slot is appended after
 * the section calls.
 */
package app.tracking.ui;

import J.d0_2;

import T2.b0_2;

import app.screens.LibraryScreenKt;

import java.util.List;

import u2.x_2;

public final class LibrarySections implements H2.c_2 {
    public final H2.c_2 openAction;
    public final d0_2 continueWatching;
    public final d0_2 watchlist;
    public final d0_2 history;
    public final WatchViewModel viewModel;

    public LibrarySections(WatchViewModel viewModel, H2.c_2 openAction, d0_2 continueWatching, d0_2 watchlist, d0_2 history) {
        this.viewModel = viewModel;
        this.openAction = openAction;
        this.continueWatching = continueWatching;
        this.watchlist = watchlist;
        this.history = history;
    }

    @Override
    public final Object n(Object receiver) {
        t.f listScope = (t.f) receiver;
        I2.l_2.f(listScope, "$this$LazyColumn");
        List continueWatching = (List) this.continueWatching.getValue();
        LibraryScreenKt.LibrarySection(listScope, "Continue Watching", continueWatching, new b0_2(1, this.viewModel, WatchViewModel.class, "open", "open(Lit/example/multistream/core/data/LibraryEntry;)V", 0, 1), this.openAction);
        LibraryScreenKt.LibrarySection(listScope, "Watchlist", (List) this.watchlist.getValue(), new b0_2(1, this.viewModel, WatchViewModel.class, "open", "open(Lit/example/multistream/core/data/LibraryEntry;)V", 0, 2), this.openAction);
        LibraryScreenKt.LibrarySection(listScope, "History", (List) this.history.getValue(), new b0_2(1, this.viewModel, WatchViewModel.class, "open", "open(Lit/example/multistream/core/data/LibraryEntry;)V", 0, 3), this.openAction);
        // The empty-state item is added only when all three lists are empty together, and one
        // non-empty list suppresses it; the three section calls above still run with empty lists.
        if (((List) this.continueWatching.getValue()).isEmpty() && ((List) this.watchlist.getValue()).isEmpty() && ((List) this.history.getValue()).isEmpty()) {
            t.f.a(listScope, null, ContentSlots.EMPTY_LABEL_BUTTON, 3);
        }
        return x_2.a;
    }
}
