/*
 * Resume state for ProviderPreferenceMapper.e: q stores the resumed result in input, marks
 * resumeFlags and calls e again with null and itself.
 */
package app.multistream.library;

public final class ProviderSyncContinuation extends A2.c_2 {
    public final ProviderPreferenceMapper provider;
    public Object input;
    public int resumeFlags;

    public ProviderSyncContinuation(ProviderPreferenceMapper providerPreferenceMapper, y2.d_2 completion) {
        super(completion);
        this.provider = providerPreferenceMapper;
    }

    @Override
    public final Object q(Object result) {
        this.input = result;
        // Only the sign bit is set, so 1 becomes 0x80000001.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.provider.e(null, this);
    }
}
