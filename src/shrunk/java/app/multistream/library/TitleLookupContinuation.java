/*
 * Resume state for ProgressRepository.lookupTitle: q saves the resumed result in input, marks
 * resumeFlags and re-enters lookupTitle with null and itself.
 */
package app.multistream.library;

import it.ixtaria.multistream.core.model.Title;

public final class TitleLookupContinuation extends A2.c_2 {
    public final ProgressRepository service;
    public ProgressRepository lookup;
    public Title title;
    public String key;
    public Object input;
    public int resumeFlags;

    public TitleLookupContinuation(ProgressRepository progressRepository, A2.c_2 completion) {
        super(completion);
        this.service = progressRepository;
    }

    @Override
    public final Object q(Object result) {
        this.input = result;
        // OR with MIN_VALUE sets only the sign bit, so 1 becomes 0x80000001.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.service.lookupTitle(null, this);
    }
}
