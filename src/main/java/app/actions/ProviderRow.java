/*
 * Holds one provider with its enabled flag and optional region as an immutable value with
 * field-wise equality, hashing and text form. ProviderRowBuilder creates these rows.
 */
package app.actions;

import app.streaming.StreamingProviderContract;

import it.ixtaria.multistream.core.model.Region;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderRow {
    public final StreamingProviderContract provider;
    public final boolean enabled;
    public final Region region;

    public ProviderRow(StreamingProviderContract streamingProviderContract, boolean enabled, Region region) {
        this.provider = streamingProviderContract;
        this.enabled = enabled;
        this.region = region;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProviderRow)) {
            return false;
        }
        ProviderRow row = (ProviderRow) obj;
        // provider and region are compared with Intrinsics.areEqual, so two null regions count as
        // equal; enabled is compared directly.
        return Intrinsics.areEqual(this.provider, row.provider) && this.enabled == row.enabled && Intrinsics.areEqual(this.region, row.region);
    }

    @Override
    public final int hashCode() {
        // provider must be non-null here because its hashCode is called directly; a null region
        // adds 0 in place of its code's hash.
        int itemHash = hashing.HashMixer.mixBoolean(this.provider.hashCode() * 31, 31, this.enabled);
        Region region = this.region;
        return itemHash + (region == null ? 0 : region.code.hashCode());
    }

    @Override
    public final String toString() {
        return "Row(provider=" + this.provider + ", enabled=" + this.enabled + ", region=" + this.region + ")";
    }
}
