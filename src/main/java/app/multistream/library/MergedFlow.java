/*
 * Serves as a flow whose collection depends on sourceIndex: for 0 or 1 it collects firstFlow
 * through a ProviderPreferenceMapper built from the collector, the ProviderContext held in
 * secondFlow, the ProviderId held in providerId and the index. Any other index treats firstFlow
 * and secondFlow as MergedFlows and combines them with the ProviderRowBuilder held in providerId.
 * Each branch returns the coroutine suspension marker when the inner collection suspends and Unit
 * otherwise. ProviderContext.regionFor creates one with index 1.
 */
package app.multistream.library;

import it.ixtaria.multistream.core.model.ProviderId;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.FlowKt;

import app.actions.ProviderRowBuilder;

public class MergedFlow implements W2.g_2 {
    public final int sourceIndex;
    public final W2.g_2 firstFlow;
    /**
     * Its type depends on sourceIndex: a ProviderContext for 0 and 1, a MergedFlow otherwise; the
     * casts in d throw ClassCastException on a mismatch.
     */
    public final Object secondFlow;
    public final Serializable providerId;

    public MergedFlow(W2.g_2 firstFlow, Object secondFlow, Serializable providerId, int sourceIndex) {
        this.sourceIndex = sourceIndex;
        this.firstFlow = firstFlow;
        this.secondFlow = secondFlow;
        this.providerId = providerId;
    }

    @Override
    public final Object d(W2.h_2 collector, y2.d_2 continuation) {
        Object suspended;
        W2.g_2[] flows;
        Object unit = Unit.INSTANCE;
        Serializable extra = this.providerId;
        Object second = this.secondFlow;
        W2.g_2 first = this.firstFlow;
        switch (this.sourceIndex) {
            case 0:
                Object collected = first.d(new ProviderPreferenceMapper(collector, (ProviderContext) second, (ProviderId) extra, 0), continuation);
                suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // Any non-suspended result is replaced by Unit, so the caller sees only the marker
                // or Unit.
                if (collected != suspended) {
                    collected = unit;
                }
                if (collected == suspended) {
                    return collected;
                }
                return unit;
            case 1:
                Object collected2 = first.d(new ProviderPreferenceMapper(collector, (ProviderContext) second, (ProviderId) extra, 1), continuation);
                suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (collected2 != suspended) {
                    collected2 = unit;
                }
                if (collected2 == suspended) {
                    return collected2;
                }
                return unit;
            default:
                // Combine both flows through the row transform
                flows = new W2.g_2[]{(MergedFlow) first, (MergedFlow) second};
                // FlowKt.combine emits whenever either flow emits once both have produced a value,
                // passing the latest pair to the transform.
                Object combined = FlowKt.combine(flows[0], flows[1], (ProviderRowBuilder) extra).collect(collector, y2.d_2.unwrap(continuation));
                suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (combined != suspended) {
                    combined = unit;
                }
                if (combined == suspended) {
                    return combined;
                }
                return unit;
        }
    }
}
