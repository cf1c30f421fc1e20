/*
 * Relays an upstream source to a collector through a MappingCollector whose code is chosen by
 * mode: 2 for mode 0, 3 for mode 1 and 7 for any other value. d hands the wrapping collector to
 * upstream.d and returns the coroutine suspension marker if that call suspends, otherwise Unit.
 */
package app.multistream.library;

import flows.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public class TimedFlow implements W2.g_2 {
    public final int mode;
    public final W2.D upstream;

    public TimedFlow(W2.D upstream, int mode) {
        this.mode = mode;
        this.upstream = upstream;
    }

    @Override
    public final Object d(W2.h_2 collector, y2.d_2 continuation) {
        Object result;
        int i = this.mode;
        Object unit = Unit.INSTANCE;
        W2.D source = this.upstream;
        // Any mode besides 0 and 1, such as 5 or -1, falls to the default and uses code 7.
        switch (i) {
            case 0:
                MappingCollector firstCollector = new MappingCollector(collector, 2);
                result = source.d(firstCollector, continuation);
                Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A completed result is discarded and replaced by Unit; only the marker is passed
                // up, so the caller suspends too.
                if (result != suspended) {
                    result = unit;
                }
                if (result == suspended) {
                    return result;
                }
                break;
            case 1:
                MappingCollector secondCollector = new MappingCollector(collector, 3);
                result = source.d(secondCollector, continuation);
                Object suspended2 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (result != suspended2) {
                    result = unit;
                }
                if (result == suspended2) {
                    return result;
                }
                break;
            default:
                MappingCollector defaultCollector = new MappingCollector(collector, 7);
                result = source.d(defaultCollector, continuation);
                Object suspended3 = IntrinsicsKt.getCOROUTINE_SUSPENDED();
                if (result != suspended3) {
                    result = unit;
                }
                if (result == suspended3) {
                    return result;
                }
                break;
        }
        // Reached only when the chosen branch did not suspend.
        return unit;
    }
}
