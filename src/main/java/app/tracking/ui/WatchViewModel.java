/*
 * Backs the library screen with three live lists read from the local database and a one-slot
 * message flow. The constructor wraps each Room query in CoroutinesRoom.createFlow, passes the
 * rows through D and LibraryEntryFlow, and turns the result into a StateFlow in viewModelScope.
 * Each StateFlow starts from an empty list. open starts a TitleAvailabilityLoader for a chosen
 * entry in the same scope.
 */
package app.tracking.ui;

import W2.D;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;

import app.data.local.DatabaseQuery;
import app.data.local.TitleDao;
import app.launch.LaunchController;
import app.multistream.library.LibraryEntry;
import app.multistream.library.LibraryEntryFlow;
import app.multistream.library.ProgressRepository;
import app.provider.ProviderSelector;
import app.search.TitleRepository;

import it.ixtaria.multistream.core.data.db.MultistreamDatabase_Impl;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class WatchViewModel extends ViewModel {
    public final StateFlow continueWatching;
    /**
     * Null means no message is pending; messageFlow exposes this same flow read-only.
     */
    public final MutableStateFlow message;
    public final TitleRepository interactor;
    public final StateFlow messageFlow;
    public final ProviderSelector registry;
    public final StateFlow watchlist;
    public final StateFlow history;
    public final LaunchController launchController;

    public WatchViewModel(ProgressRepository watchRepository, TitleRepository interactor, ProviderSelector registry, LaunchController launchController) {
        Intrinsics.checkNotNullParameter(watchRepository, "watchRepository");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(registry, "registry");
        Intrinsics.checkNotNullParameter(launchController, "launchController");
        this.interactor = interactor;
        this.registry = registry;
        this.launchController = launchController;
        // Each list keeps its upstream query running for 5000 ms after the last collector leaves,
        // so a brief screen change does not restart it. Long.MAX_VALUE keeps the last list cached
        // instead of resetting it to the initial value.
        SharingStarted started = SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE);
        TitleDao titleDao = watchRepository.dao;
        titleDao.getClass();
        // Only series in status WATCHING that still have a next episode appear, newest
        // lastActivityAt first; a title with no series_progress row is dropped by the inner join.
        RoomSQLiteQuery continueQuery = RoomSQLiteQuery.acquire("SELECT t.*, sp.nextSeason AS nextSeason, sp.nextEpisode AS nextEpisode FROM tracked_title t JOIN series_progress sp ON t.titleKey = sp.titleKey WHERE sp.nextEpisode IS NOT NULL AND t.status = 'WATCHING' ORDER BY sp.lastActivityAt DESC", 0);
        // Both joined tables are listed so that a write to either one makes Room re-run the
        // continue-watching query.
        String[] tables = {"tracked_title", "series_progress"};
        DatabaseQuery continueCallable = new DatabaseQuery(titleDao, continueQuery, 6);
        MultistreamDatabase_Impl multistreamDatabase_Impl = (MultistreamDatabase_Impl) titleDao.database;
        D continueRows = new D(CoroutinesRoom.createFlow(multistreamDatabase_Impl, false, tables, continueCallable));
        LibraryEntryFlow continueEntries = new LibraryEntryFlow(continueRows, 0);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        // One shared empty list is the first value of all three flows until the database emits.
        List emptyList = CollectionsKt.emptyList();
        this.continueWatching = FlowKt.stateIn(continueEntries, scope, started, emptyList);
        // Watchlist rows are those with inWatchlist = 1, most recently added first; only changes
        // to tracked_title re-trigger this query.
        RoomSQLiteQuery watchlistQuery = RoomSQLiteQuery.acquire("SELECT * FROM tracked_title WHERE inWatchlist = 1 ORDER BY addedAt DESC", 0);
        D watchlistRows = new D(CoroutinesRoom.createFlow(multistreamDatabase_Impl, false, new String[]{"tracked_title"}, new DatabaseQuery(titleDao, watchlistQuery, 4)));
        this.watchlist = FlowKt.stateIn(new LibraryEntryFlow(watchlistRows, 2), ViewModelKt.getViewModelScope(this), started, emptyList);
        // History holds every tracked title, most recently updated first, with no status filter.
        RoomSQLiteQuery historyQuery = RoomSQLiteQuery.acquire("SELECT * FROM tracked_title ORDER BY updatedAt DESC", 0);
        D historyRows = new D(CoroutinesRoom.createFlow(multistreamDatabase_Impl, false, new String[]{"tracked_title"}, new DatabaseQuery(titleDao, historyQuery, 5)));
        this.history = FlowKt.stateIn(new LibraryEntryFlow(historyRows, 1), ViewModelKt.getViewModelScope(this), started, emptyList);
        this.message = StateFlowKt.MutableStateFlow(null);
        this.messageFlow = FlowKt.asStateFlow(this.message);
    }

    /**
     * Hands the entry to a new TitleAvailabilityLoader started in the viewModelScope.
     */
    public final void open(LibraryEntry entry) {
        Intrinsics.checkNotNullParameter(entry, "entry");
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new TitleAvailabilityLoader(this, entry));
    }
}
