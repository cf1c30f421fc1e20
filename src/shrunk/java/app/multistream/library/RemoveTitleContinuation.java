/*
 * Resume state for ProgressRepository.removeTitle: q saves the resumed result in input, marks
 * resumeFlags and re-enters removeTitle with null, false and itself.
 */
package app.multistream.library;

import it.ixtaria.multistream.core.model.Title;

public final class RemoveTitleContinuation extends A2.c_2 {
    public final ProgressRepository service;
    public ProgressRepository lookup;
    public Title title;
    public boolean watchlisted;
    public Object input;
    public int resumeFlags;

    public RemoveTitleContinuation(ProgressRepository progressRepository, A2.c_2 completion) {
        super(completion);
        this.service = progressRepository;
    }

    @Override
    public final Object q(Object result) {
        this.input = result;
        // OR with MIN_VALUE sets only the sign bit, so 3 becomes 0x80000003.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.service.removeTitle(null, false, this);
    }
}
