/*
 * Turns an enabled flag and a region into a ProviderRow for one fixed provider. j makes a fresh
 * builder on each call, fills its two fields from the first two arguments and runs q, which reads
 * those fields back into a new row.
 */
package app.actions;

import app.streaming.StreamingProviderContract;

import it.ixtaria.multistream.core.model.Region;

import kotlin.Unit;

public final class ProviderRowBuilder extends A2.j_2 implements H2.f {
    public boolean enabled;
    public Region region;
    public final StreamingProviderContract provider;

    public ProviderRowBuilder(StreamingProviderContract streamingProviderContract, y2.d_2 continuation) {
        super(3, continuation);
        this.provider = streamingProviderContract;
    }

    @Override
    public final Object j(Object obj, Object obj2, Object obj3) {
        ProviderRowBuilder providerRowBuilder = new ProviderRowBuilder(this.provider, (y2.d_2) obj3);
        // The first argument is unboxed as a Boolean, so a null there throws NullPointerException.
        providerRowBuilder.enabled = (Boolean) obj;
        providerRowBuilder.region = (Region) obj2;
        return providerRowBuilder.q(Unit.INSTANCE);
    }

    @Override
    public final Object q(Object obj) {
        l1.d_2.v(obj);
        return new ProviderRow(this.provider, this.enabled, this.region);
    }
}
