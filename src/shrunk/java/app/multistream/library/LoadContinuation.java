/*
 * Resume state for ProgressCacheWarmer.runMaintenance: q saves the resumed result in input, sets
 * the sign bit of resumeFlags and re-enters runMaintenance with itself.
 */
package app.multistream.library;

public final class LoadContinuation extends A2.c_2 {
    public ProgressCacheWarmer loadedState;
    public final ProgressCacheWarmer loader;
    public Object input;
    public int resumeFlags;

    public LoadContinuation(ProgressCacheWarmer progressCacheWarmer, A2.c_2 completion) {
        super(completion);
        this.loader = progressCacheWarmer;
    }

    @Override
    public final Object q(Object result) {
        // input is overwritten on every resume, keeping only the latest result.
        this.input = result;
        // Mark the continuation as resumed before re-entering the suspending call
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.loader.runMaintenance(this);
    }
}
