/*
 * Holds a title's series position, both last watched and next, plus its last activity time, as an
 * immutable value with field-wise equality. It is the row bound into series_progress by the insert
 * and update adapters, which match it on titleKey alone.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;

public final class SeriesProgressEntity {

    public final String titleKey;

    /**
     * All four position fields are nullable Integers; each null binds SQL NULL independently of
     * the others.
     */
    public final Integer lastWatchedSeason;

    public final Integer lastWatchedEpisode;

    public final Integer nextSeason;

    public final Integer nextEpisode;

    /**
     * A primitive long, so it always holds a value.
     */
    public final long lastActivityAt;

    public SeriesProgressEntity(
            String titleKey,
            Integer lastWatchedSeason,
            Integer lastWatchedEpisode,
            Integer nextSeason,
            Integer nextEpisode,
            long lastActivityAt) {
        // Only titleKey is required; it is the WHERE key of the update.
        Intrinsics.checkNotNull(titleKey, "titleKey");
        this.titleKey = titleKey;
        this.lastWatchedSeason = lastWatchedSeason;
        this.lastWatchedEpisode = lastWatchedEpisode;
        this.nextSeason = nextSeason;
        this.nextEpisode = nextEpisode;
        this.lastActivityAt = lastActivityAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeriesProgressEntity)) {
            return false;
        }
        SeriesProgressEntity seriesProgressEntity = (SeriesProgressEntity) obj;
        // Null-safe comparisons make two null positions equal.
        return Intrinsics.areEqual(this.titleKey, seriesProgressEntity.titleKey)
                && Intrinsics.areEqual(this.lastWatchedSeason, seriesProgressEntity.lastWatchedSeason)
                && Intrinsics.areEqual(this.lastWatchedEpisode, seriesProgressEntity.lastWatchedEpisode)
                && Intrinsics.areEqual(this.nextSeason, seriesProgressEntity.nextSeason)
                && Intrinsics.areEqual(this.nextEpisode, seriesProgressEntity.nextEpisode)
                && this.lastActivityAt == seriesProgressEntity.lastActivityAt;
    }

    @Override
    public final int hashCode() {
        // A 31-based fold: each step adds a field's hash (0 for null) and multiplies by 31, and
        // Long.hashCode(lastActivityAt) is added last. With all positions null and lastActivityAt
        // 5, the result is titleKey.hashCode()*31^5 + 5, wrapping on int overflow.
        int hash = this.titleKey.hashCode() * 31;
        Integer lastSeason = this.lastWatchedSeason;
        int hashWithLastSeason = (hash + (lastSeason == null ? 0 : lastSeason.hashCode())) * 31;
        Integer lastEpisode = this.lastWatchedEpisode;
        int hashWithLastEpisode = (hashWithLastSeason + (lastEpisode == null ? 0 : lastEpisode.hashCode())) * 31;
        Integer season = this.nextSeason;
        int hashWithNextSeason = (hashWithLastEpisode + (season == null ? 0 : season.hashCode())) * 31;
        Integer episode = this.nextEpisode;
        return Long.hashCode(this.lastActivityAt)
                + ((hashWithNextSeason + (episode != null ? episode.hashCode() : 0)) * 31);
    }

    @Override
    public final String toString() {
        return "SeriesProgressEntity(titleKey="
                + this.titleKey
                + ", lastWatchedSeason="
                + this.lastWatchedSeason
                + ", lastWatchedEpisode="
                + this.lastWatchedEpisode
                + ", nextSeason="
                + this.nextSeason
                + ", nextEpisode="
                + this.nextEpisode
                + ", lastActivityAt="
                + this.lastActivityAt
                + ")";
    }
}
