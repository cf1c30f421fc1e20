/*
 * Holds one episode's playback state for a title as an immutable value with field-wise equality.
 * It matches the episode_progress row that CacheInsertStatement and CacheUpdateStatement bind from
 * it. titleKey, season and episode are the columns the update matches on. watched, positionMs,
 * durationMs and the nullable watchedAt are the values it rewrites.
 */
package app.data.local;

import hashing.HashMixer;

import kotlin.jvm.internal.Intrinsics;

public final class EpisodeProgressEntity {

    /**
     * Checked non-null at construction, since both adapters bind it with bindString.
     */
    public final String titleKey;

    public final int season;

    public final int episode;

    /**
     * Stored as 1 or 0 by the adapters.
     */
    public final boolean watched;

    /**
     * No check ties positionMs to durationMs; both are bound exactly as given.
     */
    public final long positionMs;

    public final long durationMs;

    /**
     * A null binds SQL NULL in both adapters.
     */
    public final Long watchedAt;

    public EpisodeProgressEntity(
            String titleKey,
            int season,
            int episode,
            boolean watched,
            long positionMs,
            long durationMs,
            Long watchedAt) {
        // Rejects a null key when the entity is built, before any bind.
        Intrinsics.checkNotNull(titleKey, "titleKey");
        this.titleKey = titleKey;
        this.season = season;
        this.episode = episode;
        this.watched = watched;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.watchedAt = watchedAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EpisodeProgressEntity)) {
            return false;
        }
        EpisodeProgressEntity episodeProgressEntity = (EpisodeProgressEntity) obj;
        // Compares every field; watchedAt uses a null-safe comparison, so two nulls count as
        // equal.
        return Intrinsics.areEqual(this.titleKey, episodeProgressEntity.titleKey)
                && this.season == episodeProgressEntity.season
                && this.episode == episodeProgressEntity.episode
                && this.watched == episodeProgressEntity.watched
                && this.positionMs == episodeProgressEntity.positionMs
                && this.durationMs == episodeProgressEntity.durationMs
                && Intrinsics.areEqual(this.watchedAt, episodeProgressEntity.watchedAt);
    }

    @Override
    public final int hashCode() {
        // Mixes the fields through HashMixer in declared order, starting from
        // titleKey.hashCode()*31 with 31 as the multiplier, and adds watchedAt's hash (0 when
        // null) last. It uses the same fields as equals, so equal entities hash alike.
        return (this.watchedAt == null
                        ? 0
                        : watchedAt.hashCode())
                + HashMixer.mixLong(
                        durationMs,
                        HashMixer.mixLong(
                                positionMs,
                                HashMixer.mixBoolean(
                                        HashMixer.mixInt(this.episode, HashMixer.mixInt(this.season, this.titleKey.hashCode() * 31, 31), 31),
                                        31,
                                        this.watched),
                                31),
                        31);
    }

    @Override
    public final String toString() {
        String titleKey = this.titleKey;
        int season = this.season;
        int episode = this.episode;
        boolean watched = this.watched;
        long positionMs = this.positionMs;
        long durationMs = this.durationMs;
        Long watchedAt = this.watchedAt;
        StringBuilder sb = new StringBuilder("EpisodeProgressEntity(titleKey=");
        sb.append(titleKey);
        sb.append(", season=");
        sb.append(season);
        sb.append(", episode=");
        sb.append(episode);
        sb.append(", watched=");
        sb.append(watched);
        sb.append(", positionMs=");
        sb.append(positionMs);
        sb.append(", durationMs=");
        sb.append(durationMs);
        sb.append(", watchedAt=");
        sb.append(watchedAt);
        sb.append(")");
        return sb.toString();
    }
}
