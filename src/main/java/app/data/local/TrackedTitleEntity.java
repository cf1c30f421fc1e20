/*
 * Holds one tracked title (names, year, type, poster, status, watchlist flag and timestamps) as an
 * immutable value with field-wise equality. It is the object the tracked_title insert and update
 * adapters bind, and the update matches on titleKey alone. ContinueWatchingRow pairs it with a
 * next season and episode.
 */
package app.data.local;

import hashing.HashMixer;

import kotlin.jvm.internal.Intrinsics;

public final class TrackedTitleEntity {

    /**
     * Required; the update adapter binds it twice, once as the new value and once as the WHERE
     * key.
     */
    public final String titleKey;

    public final String primaryTitle;

    /**
     * year and posterUrl are the only nullable fields; a null binds SQL NULL.
     */
    public final Integer year;

    public final String type;

    public final String posterUrl;

    public final String status;

    /**
     * Bound as 1 or 0.
     */
    public final boolean inWatchlist;

    /**
     * addedAt and updatedAt are plain longs; SetTitleStatusTask rewrites updatedAt, together with
     * status, through its own statement.
     */
    public final long addedAt;

    public final long updatedAt;

    public TrackedTitleEntity(
            String titleKey,
            String primaryTitle,
            Integer year,
            String type,
            String posterUrl,
            String status,
            boolean inWatchlist,
            long addedAt,
            long updatedAt) {
        // The four reference fields checked here are required; year and posterUrl may be null.
        Intrinsics.checkNotNull(titleKey, "titleKey");
        Intrinsics.checkNotNull(primaryTitle, "primaryTitle");
        Intrinsics.checkNotNull(type, "type");
        Intrinsics.checkNotNull(status, "status");
        this.titleKey = titleKey;
        this.primaryTitle = primaryTitle;
        this.year = year;
        this.type = type;
        this.posterUrl = posterUrl;
        this.status = status;
        this.inWatchlist = inWatchlist;
        this.addedAt = addedAt;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackedTitleEntity)) {
            return false;
        }
        TrackedTitleEntity trackedTitleEntity = (TrackedTitleEntity) obj;
        // Every field takes part; year and posterUrl compare null-safely.
        return Intrinsics.areEqual(this.titleKey, trackedTitleEntity.titleKey)
                && Intrinsics.areEqual(this.primaryTitle, trackedTitleEntity.primaryTitle)
                && Intrinsics.areEqual(this.year, trackedTitleEntity.year)
                && Intrinsics.areEqual(this.type, trackedTitleEntity.type)
                && Intrinsics.areEqual(this.posterUrl, trackedTitleEntity.posterUrl)
                && Intrinsics.areEqual(this.status, trackedTitleEntity.status)
                && this.inWatchlist == trackedTitleEntity.inWatchlist
                && this.addedAt == trackedTitleEntity.addedAt
                && this.updatedAt == trackedTitleEntity.updatedAt;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declared order with multiplier 31, starting from
        // titleKey.hashCode()*31. A null year or posterUrl adds 0, and Long.hashCode(updatedAt) is
        // added last. Because equals uses the same fields, equal titles hash alike.
        int titleHash = HashMixer.mixString(primaryTitle, titleKey.hashCode() * 31, 31);
        Integer year = this.year;
        int typeHash = HashMixer.mixString(this.type, (titleHash + (year == null ? 0 : year.hashCode())) * 31, 31);
        String poster = this.posterUrl;
        return Long.hashCode(this.updatedAt)
                + HashMixer.mixLong(
                        addedAt,
                        HashMixer.mixBoolean(
                                HashMixer.mixString(status, (typeHash + (poster != null ? poster.hashCode() : 0)) * 31, 31),
                                31,
                                inWatchlist),
                        31);
    }

    @Override
    public final String toString() {
        return "TrackedTitleEntity(titleKey="
                + this.titleKey
                + ", primaryTitle="
                + this.primaryTitle
                + ", year="
                + this.year
                + ", type="
                + this.type
                + ", posterUrl="
                + this.posterUrl
                + ", status="
                + this.status
                + ", inWatchlist="
                + this.inWatchlist
                + ", addedAt="
                + this.addedAt
                + ", updatedAt="
                + this.updatedAt
                + ")";
    }
}
