/*
 * Holds a tracked title together with its next season and episode, both nullable, as a value
 * object with field-wise equality.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;

public final class ContinueWatchingRow {
    public final Integer nextEpisode;
    public final Integer nextSeason;
    /**
     * hashCode dereferences this directly, so it must not be null, though the constructor does not
     * check.
     */
    public final TrackedTitleEntity title;

    public ContinueWatchingRow(
            TrackedTitleEntity title, Integer nextSeason, Integer nextEpisode) {
        this.title = title;
        this.nextSeason = nextSeason;
        this.nextEpisode = nextEpisode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ContinueWatchingRow)) {
            return false;
        }
        ContinueWatchingRow continueWatchingRow = (ContinueWatchingRow) obj;
        if (!Intrinsics.areEqual(this.title, continueWatchingRow.title)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, so rows with no next season still compare
        // equal.
        if (!Intrinsics.areEqual(this.nextSeason, continueWatchingRow.nextSeason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nextEpisode, continueWatchingRow.nextEpisode)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as (title*31 + season)*31 + episode, with null counted as 0; for
        // example, hashes 1, 2 and 3 give (31+2)*31+3 = 1026.
        int titleHash = this.title.hashCode() * 31;
        Integer season = this.nextSeason;
        int seasonHash = (titleHash + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.nextEpisode;
        return seasonHash + (episode != null ? episode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ContinueWatchingRow(title=" + this.title + ", nextSeason=" + this.nextSeason + ", nextEpisode=" + this.nextEpisode + ")";
    }
}
