/*
 * Resume state for MappingCollector.e: q saves the resumed result in input, marks resumeFlags and
 * re-enters e with null and itself.
 */
package app.multistream.library;

import flows.MappingCollector;

public final class EpisodeContinuation extends A2.c_2 {
    public final MappingCollector store;
    public Object input;
    public int resumeFlags;

    public EpisodeContinuation(MappingCollector mappingCollector, y2.d_2 completion) {
        super(completion);
        this.store = mappingCollector;
    }

    @Override
    public final Object q(Object result) {
        this.input = result;
        // Only the sign bit is set; the lower bits stay as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.store.e(null, this);
    }
}
