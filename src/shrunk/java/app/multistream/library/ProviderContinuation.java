/*
 * Resume state for ProviderPreferenceMapper.e: q saves the resumed result in input, marks
 * resumeFlags and re-enters e with null and itself.
 */
package app.multistream.library;

public final class ProviderContinuation extends A2.c_2 {
    public final ProviderPreferenceMapper provider;
    public Object input;
    public int resumeFlags;

    public ProviderContinuation(ProviderPreferenceMapper providerPreferenceMapper, y2.d_2 completion) {
        super(completion);
        this.provider = providerPreferenceMapper;
    }

    @Override
    public final Object q(Object result) {
        this.input = result;
        // OR with MIN_VALUE sets only the sign bit, leaving the lower bits as they were.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.provider.e(null, this);
    }
}
