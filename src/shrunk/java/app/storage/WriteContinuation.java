/*
 * Saved state for a suspended StorageConnection.writeScope call: input, path, first and store keep
 * its progress between resumptions.
 */
package app.storage;

import x3.z_2;

public final class WriteContinuation extends A2.c_2 {

    public final StorageConnection owner;

    public Object value;

    public int label;

    public Object input;

    public z_2 path;

    public Object first;

    public StorageConnection store;

    public WriteContinuation(StorageConnection this_, A2.c_2 $completion) {
        super($completion);
        owner = this_;
    }

    @Override
    public final Object q(Object $result) {
        this.value = $result;
        // Sets the top bit of label, then re-enters writeScope with a null first argument and this
        // same object.
        label |= Integer.MIN_VALUE;
        return owner.writeScope(null, this);
    }
}
