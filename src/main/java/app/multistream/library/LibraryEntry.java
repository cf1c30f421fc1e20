/*
 * Immutable value object for one title in the library, carrying key, title, year, media type,
 * poster URL, watch status, watchlist flag and the next season and episode. equals compares all
 * nine fields, hashCode folds the same nine fields into one int in declaration order, and toString
 * prints every one, so two entries built from identical data compare equal.
 */
package app.multistream.library;

import hashing.HashMixer;

import it.ixtaria.multistream.core.data.db.WatchStatus;
import it.ixtaria.multistream.core.model.MediaType;
import it.ixtaria.multistream.core.model.TitleKey;

import kotlin.jvm.internal.Intrinsics;

public final class LibraryEntry {
    public final TitleKey key;
    public final String title;
    public final Integer year;
    public final MediaType type;
    public final String posterUrl;
    public final WatchStatus status;
    public final boolean inWatchlist;
    public final Integer nextSeason;
    public final Integer nextEpisode;

    /**
     * key, title, type and status are rejected with an exception when null; year, posterUrl,
     * nextSeason and nextEpisode may be null.
     */
    public LibraryEntry(TitleKey key, String title, Integer year, MediaType type, String posterUrl, WatchStatus status, boolean inWatchlist, Integer nextSeason, Integer nextEpisode) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(status, "status");
        this.key = key;
        this.title = title;
        this.year = year;
        this.type = type;
        this.posterUrl = posterUrl;
        this.status = status;
        this.inWatchlist = inWatchlist;
        this.nextSeason = nextSeason;
        this.nextEpisode = nextEpisode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryEntry)) {
            return false;
        }
        LibraryEntry libraryEntry = (LibraryEntry) other;
        if (!Intrinsics.areEqual(this.key, libraryEntry.key)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, libraryEntry.title)) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so two entries that both
        // lack a year still match.
        if (!Intrinsics.areEqual(this.year, libraryEntry.year)) {
            return false;
        }
        // Enum fields are compared by reference, which is exact for enum constants.
        if (this.type != libraryEntry.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.posterUrl, libraryEntry.posterUrl)) {
            return false;
        }
        if (this.status != libraryEntry.status) {
            return false;
        }
        if (this.inWatchlist != libraryEntry.inWatchlist) {
            return false;
        }
        return Intrinsics.areEqual(this.nextSeason, libraryEntry.nextSeason) && Intrinsics.areEqual(this.nextEpisode, libraryEntry.nextEpisode);
    }

    @Override
    public final int hashCode() {
        int titleHash = HashMixer.mixObject(this.title, this.key.hashCode() * 31, 31);
        Integer year = this.year;
        // Each later step adds a field's hash, or 0 when that field is null, then multiplies by
        // 31; for example titleHash 5 and year 2020 give (5 + 2020) * 31 = 62775, while a null
        // year gives 155.
        int yearHash = (titleHash + (year == null ? 0 : year.hashCode())) * 31;
        int typeHash = (yearHash + this.type.hashCode()) * 31;
        String posterUrl = this.posterUrl;
        // posterUrl and status are folded on one line, keeping the same add-then-multiply pattern.
        int statusHash = (((typeHash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31) + this.status.hashCode()) * 31;
        int watchlistHash = HashMixer.mixBoolean(statusHash, 31, this.inWatchlist);
        Integer nextSeason = this.nextSeason;
        int seasonHash = (watchlistHash + (nextSeason == null ? 0 : nextSeason.hashCode())) * 31;
        Integer nextEpisode = this.nextEpisode;
        // Int overflow in these products wraps silently; the final nextEpisode hash is added
        // without a trailing multiply by 31.
        return seasonHash + (nextEpisode != null ? nextEpisode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "LibraryEntry(key=" + this.key + ", title=" + this.title + ", year=" + this.year + ", type=" + this.type + ", posterUrl=" + this.posterUrl + ", status=" + this.status + ", inWatchlist=" + this.inWatchlist + ", nextSeason=" + this.nextSeason + ", nextEpisode=" + this.nextEpisode + ")";
    }
}
