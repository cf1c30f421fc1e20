/*
 * Saved state for a suspended ReadScope.read call: result, label, source and cache keep the call's
 * progress between resumptions.
 */
package app.storage;

import x3.E;

public final class CacheLoadContinuation extends A2.c_2 {

    public final ReadScope owner;

    public Object result;

    public int label;

    public E source;

    public ReadScope cache;

    public CacheLoadContinuation(ReadScope this_, A2.c_2 $completion) {
        super($completion);
        owner = this_;
    }

    @Override
    public final Object q(Object $result) {
        this.result = $result;
        // Sets the top bit of label before read is re-entered with this same object, so read can
        // tell it is resuming.
        label |= Integer.MIN_VALUE;
        return ReadScope.read(owner, this);
    }
}
