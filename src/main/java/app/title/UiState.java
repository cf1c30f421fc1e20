/*
 * Immutable value holding everything the title screen shows: a loading flag, the loaded title, the
 * set of watched entries, a watch status, the watchlist flag and a pending message. equals,
 * hashCode and toString cover all six fields, so two states with the same values compare equal.
 * copy is how writers derive a new state: it replaces the fields picked by a bit mask and keeps
 * the rest.
 */
package app.title;

import hashing.HashMixer;

import it.ixtaria.multistream.core.data.db.WatchStatus;
import it.ixtaria.multistream.core.model.Title;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class UiState {
    public final boolean inWatchlist;
    public final boolean loading;
    public final String message;
    public final WatchStatus status;
    public final Title title;
    public final Set watched;

    /**
     * watched must not be null; title, status and message may be.
     */
    public UiState(boolean z, Title title, Set watched, WatchStatus watchStatus, boolean z2, String str) {
        Intrinsics.checkNotNullParameter(watched, "watched");
        this.loading = z;
        this.title = title;
        this.watched = watched;
        this.status = watchStatus;
        this.inWatchlist = z2;
        this.message = str;
    }

    // Set bits in mask keep the current value; cleared bits take the argument (loading then becomes false).
    public static UiState copy(UiState uiState, Title title, Set watched, WatchStatus status, boolean inWatchlist, String message, int mask) {
        // Example: mask 59 (32+16+8+2+1) has only bit 4 cleared. The result keeps the old loading,
        // title, status, inWatchlist and message, and sets watched to the argument.
        boolean loading = (mask & 1) != 0 ? uiState.loading : false;
        Title title1 = (mask & 2) != 0 ? uiState.title : title;
        Set watched1 = (mask & 4) != 0 ? uiState.watched : watched;
        WatchStatus status1 = (mask & 8) != 0 ? uiState.status : status;
        boolean inWatchlist1 = (mask & 16) != 0 ? uiState.inWatchlist : inWatchlist;
        String message1 = (mask & 32) != 0 ? uiState.message : message;
        return new UiState(loading, title1, watched1, status1, inWatchlist1, message1);
    }

    /**
     * Fields are compared in order: loading, title, watched, then status by identity, message and
     * inWatchlist. title, watched and message use null-safe equality.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        boolean z = uiState.loading;
        boolean z2 = this.loading;
        if (z2 != z) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, uiState.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.watched, uiState.watched)) {
            return false;
        }
        if (this.status != uiState.status || !Intrinsics.areEqual(this.message, uiState.message) || this.inWatchlist != uiState.inWatchlist) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in order with multiplier 31, and a null field counts as 0. The fields
        // are the same ones equals compares, so equal states hash equally.
        int iHashCode = Boolean.hashCode(this.loading) * 31;
        Title title = this.title;
        int iHashCode2 = title == null ? 0 : title.hashCode();
        int iHashCode3 = (this.watched.hashCode() + ((iHashCode + iHashCode2) * 31)) * 31;
        WatchStatus watchStatus = this.status;
        int combined = HashMixer.mixBoolean((iHashCode3 + (watchStatus == null ? 0 : watchStatus.hashCode())) * 31, 31, this.inWatchlist);
        String str = this.message;
        return combined + (str != null ? str.hashCode() : 0);
    }

    public final String toString() {
        Boolean bValueOf = Boolean.valueOf(this.loading);
        Title title = this.title;
        Set set = this.watched;
        WatchStatus watchStatus = this.status;
        Boolean bValueOf2 = Boolean.valueOf(this.inWatchlist);
        String str = this.message;
        // Produces text such as UiState(loading=true, title=null, watched=[], status=null,
        // inWatchlist=false, message=null).
        StringBuilder sb = new StringBuilder("UiState(loading=");
        sb.append(bValueOf);
        sb.append(", title=");
        sb.append(title);
        sb.append(", watched=");
        sb.append(set);
        sb.append(", status=");
        sb.append(watchStatus);
        sb.append(", inWatchlist=");
        sb.append(bValueOf2);
        sb.append(", message=");
        sb.append(str);
        sb.append(")");
        return sb.toString();
    }
}
